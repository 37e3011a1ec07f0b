/*
 * Bundles seventeen numbered single-argument conversions and a fallback behind one Function,
 * picking the conversion by the kind given at construction. Each case casts the input to the type
 * it expects, so an input of the wrong type throws ClassCastException.
 */
package app.text;

import app.config.ConfigNode;
import app.dom.DomNode;
import app.dom.DomText;
import app.files.FileFormat;
import app.locale.LocaleCode;
import app.web.UrlCodec;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

public final class ConvertFunction implements Function {
    public final int kind;

    public ConvertFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        String value;
        switch (this.kind) {
            case 0: {
                Joiner joiner = (Joiner) input;
                // Takes the joined text out of the builder from Texts and clears the field, so the
                // Joiner no longer references that builder.
                String joined = Texts.releaseBuilder(joiner.buffer);
                joiner.buffer = null;
                return joined;
            }
            case 1: {
                DomNode node = (DomNode) input;
                // Text nodes yield their text, a br tag yields a newline, and any other node
                // yields an empty string.
                if (node instanceof DomText) {
                    value = ((DomText) node).text();
                } else {
                    value = node.isTag("br") ? "\n" : "";
                }
                return value;
            }
            case 2: {
                List list = (List) input;
                return Collections.unmodifiableList(list);
            }
            case 3: {
                DomNode node = (DomNode) input;
                return node.content();
            }
            case 4: {
                DomNode node = (DomNode) input;
                return new WeakHashMap();
            }
            case 5: {
                FileFormat format = (FileFormat) input;
                return format.getSuffix();
            }
            case 6: {
                FileFormat format = (FileFormat) input;
                return FileFormat.describe(format);
            }
            case 7: {
                FileFormat format = (FileFormat) input;
                return format.getMimeType();
            }
            case 8: {
                FileFormat format = (FileFormat) input;
                return format.getName();
            }
            case 9: {
                Locale locale = (Locale) input;
                return new LocaleCode(locale.getLanguage(), locale.getCountry());
            }
            case 10: {
                ConfigNode config = (ConfigNode) input;
                return config.child("params").items();
            }
            case 11: {
                ConfigNode config = (ConfigNode) input;
                return config.get("value", null);
            }
            case 12: {
                String text = (String) input;
                // Splits on every '=', so "a=b=c" gives three parts, and cases 13 and 14 then read
                // only the first two.
                return text.split("=");
            }
            case 13: {
                String[] parts = (String[]) input;
                return parts[0];
            }
            case 14: {
                String[] parts = (String[]) input;
                // A part array without a second entry, as from "key" alone, throws
                // ArrayIndexOutOfBoundsException here.
                value = parts[1];
                int flags = UrlCodec.flags;
                // Decodes as UTF-8 form encoding, so "b%20c" and "b+c" both become "b c".
                return URLDecoder.decode(value, StandardCharsets.UTF_8);
            }
            case 15: {
                String text = (String) input;
                return Pattern.compile(text);
            }
            case 16:
                value = (String) input;
                return new HashMap();
            default:
                // Any kind outside 0 to 16 only casts the input to ConfigNode, throwing
                // ClassCastException for other types.
                return ConfigNode.class.cast(input);
        }
    }
}
