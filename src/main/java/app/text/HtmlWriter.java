/*
 * Writes characters and strings to a StringBuilder sink, with the mode choosing the write path,
 * and offers null-tolerant lowercasing helpers. formTags lists five HTML element names.
 */
package app.text;

import app.error.NoWhenBranchException;

import java.io.IOException;
import java.util.Locale;

public final class HtmlWriter {
   public static final String[] formTags = {"input", "keygen", "object", "select", "textarea"};
   public final StringBuilder sink;
   public final int mode;

   public HtmlWriter(StringBuilder sink, int mode) {
      this.mode = mode;
      this.sink = sink;
   }

   public static String lowercase(String value) {
      if (value != null) {
         // Locale.ROOT makes the result the same under every default locale, avoiding rules such
         // as the Turkish dotted and dotless i.
         String lowered = value.toLowerCase(Locale.ROOT);

         return lowered;
      } else {
         return "";
      }
   }

   public static String normalize(String value) {
      // Null input becomes an empty string before trimming, so normalize(null) returns "".
      return lowercase(value).trim();
   }

   // Mode 1 appends directly to a builder; mode 0 goes through Appendable.
   public static HtmlWriter forBuilder(StringBuilder builder) {
      return builder != null ? new HtmlWriter(builder, 1) : new HtmlWriter(builder, 0);
   }

   public final HtmlWriter appendChar(char c) {
      switch (this.mode) {
         case 0:
            try {
               ((Appendable)this.sink).append(c);
               return this;
            } catch (IOException e) {
               // The IOException is rethrown wrapped in an unchecked NoWhenBranchException, so
               // callers need no throws clause.
               throw new NoWhenBranchException(e);
            }
         default:
            this.sink.append(c);
            return this;
      }
   }

   public final HtmlWriter appendString(String text) {
      switch (this.mode) {
         case 0:
            try {
               ((Appendable)this.sink).append((CharSequence)text);
               return this;
            } catch (IOException e) {
               throw new NoWhenBranchException(e);
            }
         default:
            this.sink.append((CharSequence)text);
            return this;
      }
   }

   @Override
   public String toString() {
      switch (this.mode) {
         case 1:
            return this.sink.toString();
         default:
            // Other modes fall back to Object's class-and-hash string rather than the written
            // text.
            return super.toString();
      }
   }
}
