package com.weldetor.tv.player.video;

import H2.e_2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.DrmInitData;

import e1.u_2;

import java.io.IOException;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import u3.o_2;

import z2.l;

/**
 * Parses ContentProtection elements and falls back to the key id given at construction when the
 * manifest has no default_KID.
 */
public final class DashParser extends e_2 {
	public final String keyId;

		public DashParser(String key ) {
			super();
			this.keyId = key;
		}

@Override
	public Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xpp) throws XmlPullParserException, IOException {
		String schemeType = null;
		String licenseServerUrl = null;
		DrmInitData.SchemeData sd = null;
		UUID parsedUuid = null;
		byte[] data = null;

		String schemeIdUri = xpp.getAttributeValue(null, "schemeIdUri");
		if (schemeIdUri != null) {
			switch (u_2.q(schemeIdUri)) {
				case "urn:mpeg:dash:mp4protection:2011":
					schemeType = xpp.getAttributeValue(null, "value");
					String defaultKeyId = null;
					// The namespace prefix is stripped before comparing, so default_KID matches
					// under any prefix. The first match wins.
					for (int i = 0; i < xpp.getAttributeCount(); i++) {
						String attrName = xpp.getAttributeName(i);
						int colonIndex = attrName.indexOf(':');
						if (colonIndex != -1) {
							attrName = attrName.substring(colonIndex + 1);
						}
						if (attrName.equals("default_KID")) {
							defaultKeyId = xpp.getAttributeValue(i);
							break;
						}
					}

					// Fall back to the key id given to the parser when the manifest has none
					if (TextUtils.isEmpty(defaultKeyId) && !TextUtils.isEmpty(keyId)) {
						defaultKeyId = keyId;
					}

					// Several ids may be separated by whitespace. A malformed id makes
					// UUID.fromString throw IllegalArgumentException out of this method.
					if (!TextUtils.isEmpty(defaultKeyId) && !"00000000-0000-0000-0000-000000000000".equals(defaultKeyId)) {
						String[] keyIds = defaultKeyId.split("\\s+");
						UUID[] uuidDatas = new UUID[keyIds.length];
						for (int j = 0; j < keyIds.length; j++) {
							uuidDatas[j] = UUID.fromString(keyIds[j]);
						}
						parsedUuid = w2.e_2.b;
						data = o_2.a(parsedUuid,uuidDatas, null);
					} else {
						parsedUuid = null;
					}
					break;

					case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95" :
						parsedUuid = w2.e_2.e;
						break;

					case "urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e" :
						parsedUuid = w2.e_2.c;
						break;

					case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed" :
						parsedUuid = w2.e_2.d;
						break;

					default:
						break;
			}
		}
		// Reads children until the closing ContentProtection tag. A later license URL overwrites
		// an earlier one.
		do {
			xpp.next();
			if (l.u(xpp, "clearkey:Laurl") && xpp.next() == XmlPullParser.TEXT) {
				licenseServerUrl = xpp.getText();
			} else if (l.u(xpp, "ms:laurl")) {
				licenseServerUrl = xpp.getAttributeValue(null, "licenseUrl");
			} else {
				// Checked only while data is unset. An unparsable pssh resets data so that a later
				// pssh can still be tried.
				if (data == null && l.t(xpp)) {
					String tagName = xpp.getName();
					int colonIndex = tagName.indexOf(':');
					if (colonIndex != -1) {
						tagName = tagName.substring(colonIndex + 1);
					}
					if (tagName.equals("pssh") && xpp.next() == XmlPullParser.TEXT) {
						data = Base64.decode(xpp.getText(), Base64.DEFAULT);

						E2.l parsedData = o_2.c(data);
						parsedUuid = parsedData == null ? null : (UUID) parsedData.c;
						if (parsedUuid == null) {
							Log.w("shedaPlayer", "Skipping malformed cenc:pssh data");
							data = null;
						}
						// In a do-while, continue still tests the end-tag condition.
						continue;
					}
				}
				if (data == null && w2.e_2.e.equals(parsedUuid) && l.u(xpp, "mspr:pro") && xpp.next() == XmlPullParser.TEXT) {
					data = o_2.a(w2.e_2.e, null, Base64.decode(xpp.getText(), Base64.DEFAULT));
					continue;
				}
				e_2.maybeSkipTag(xpp);
			}
		} while (!l.s(xpp, "ContentProtection"));

		// Without a UUID there is no SchemeData, but schemeType is still returned.
		if (parsedUuid != null) {
			sd = new DrmInitData.SchemeData(parsedUuid, licenseServerUrl, "video/mp4", data);
		}
		return Pair.create(schemeType, sd);
	}
}
