/*
 * Parses one DASH ContentProtection element into a scheme type and DrmInitData.SchemeData,
 * building on the Media3 manifest parser. The schemeIdUri first picks the DRM UUID. For
 * mp4protection, the default_KID values, or the key id given to the constructor, are wrapped into
 * a common PSSH atom. Known urn:uuid values map to PlayReady, ClearKey or Widevine. Child elements
 * are then scanned up to the closing tag for a license URL and for PSSH or PlayReady header data.
 * A SchemeData is built only if a UUID was found.
 */
package com.weldetor.tv.player.video;

import androidx.media3.exoplayer.dash.manifest.DashManifestParser;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.DrmInitData;

import com.google.common.base.Ascii;

import java.io.IOException;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.media3.extractor.mp4.PsshAtomUtil;

import androidx.media3.common.C;
import androidx.media3.common.util.XmlPullParserUtil;

public final class DashParser extends DashManifestParser {
	public final String keyId;

		public DashParser(String key ) {
			super();
			this.keyId = key;
		}

/**
 * The first half of the pair is the value attribute, set only for mp4protection and null
 * otherwise. The second half is the SchemeData, or null.
 */
@Override
	public Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xpp) throws XmlPullParserException, IOException {
		String schemeType = null;
		String licenseServerUrl = null;
		DrmInitData.SchemeData sd = null;
		UUID parsedUuid = null;
		byte[] data = null;

		String schemeIdUri = xpp.getAttributeValue(null, "schemeIdUri");
		if (schemeIdUri != null) {
			// Matching ignores case because the URI is lowercased before the switch.
			switch (Ascii.toLowerCase(schemeIdUri)) {
				case "urn:mpeg:dash:mp4protection:2011":
					schemeType = xpp.getAttributeValue(null, "value");
					String defaultKeyId = null;
					for (int i = 0; i < xpp.getAttributeCount(); i++) {
						String attrName = xpp.getAttributeName(i);
						// Attribute names are compared without any namespace prefix, so both
						// prefixed and bare default_KID match. The first match ends the search.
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

					// The literal all-zero id string is skipped like an empty one. Several ids
					// separated by whitespace become several key ids in one atom. A malformed id
					// makes UUID.fromString throw IllegalArgumentException.
					if (!TextUtils.isEmpty(defaultKeyId) && !"00000000-0000-0000-0000-000000000000".equals(defaultKeyId)) {
						String[] keyIds = defaultKeyId.split("\\s+");
						UUID[] uuidDatas = new UUID[keyIds.length];
						for (int j = 0; j < keyIds.length; j++) {
							uuidDatas[j] = UUID.fromString(keyIds[j]);
						}
						parsedUuid = C.COMMON_PSSH_UUID;
						data = PsshAtomUtil.buildPsshAtom(parsedUuid,uuidDatas, null);
					} else {
						parsedUuid = null;
					}
					break;

					case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95" :
						parsedUuid = C.PLAYREADY_UUID;
						break;

					case "urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e" :
						parsedUuid = C.CLEARKEY_UUID;
						break;

					case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed" :
						parsedUuid = C.WIDEVINE_UUID;
						break;

					default:
						break;
			}
		}
		// next runs before the end check, so the loop always moves past the opening tag. It stops
		// on the ContentProtection end tag.
		do {
			xpp.next();
			// For this element the URL is its text content. The extra next moves the parser onto
			// that text.
			if (XmlPullParserUtil.isStartTag(xpp, "clearkey:Laurl") && xpp.next() == XmlPullParser.TEXT) {
				licenseServerUrl = xpp.getText();
			} else if (XmlPullParserUtil.isStartTag(xpp, "ms:laurl")) {
				licenseServerUrl = xpp.getAttributeValue(null, "licenseUrl");
			} else {
				// A pssh element is read only while no data exists yet, so a box already built
				// from default_KID is kept. A decoded box's UUID replaces the one taken from
				// schemeIdUri. If the box cannot be parsed, both data and the UUID go back to
				// null.
				if (data == null && XmlPullParserUtil.isStartTag(xpp)) {
					String tagName = xpp.getName();
					int colonIndex = tagName.indexOf(':');
					if (colonIndex != -1) {
						tagName = tagName.substring(colonIndex + 1);
					}
					if (tagName.equals("pssh") && xpp.next() == XmlPullParser.TEXT) {
						data = Base64.decode(xpp.getText(), Base64.DEFAULT);

						PsshAtomUtil.PsshAtom parsedData = PsshAtomUtil.parsePsshAtom(data);
						parsedUuid = parsedData == null ? null : parsedData.uuid;
						if (parsedUuid == null) {
							Log.w("shedaPlayer", "Skipping malformed cenc:pssh data");
							data = null;
						}
						// continue goes straight to the loop condition and skips maybeSkipTag,
						// because next has already moved past the start tag.
						continue;
					}
				}
				// A PlayReady header is used only under the PlayReady scheme and only while no
				// data exists. Its decoded bytes are wrapped in a PSSH atom for PlayReady.
				if (data == null && C.PLAYREADY_UUID.equals(parsedUuid) && XmlPullParserUtil.isStartTag(xpp, "mspr:pro") && xpp.next() == XmlPullParser.TEXT) {
					data = PsshAtomUtil.buildPsshAtom(C.PLAYREADY_UUID, null, Base64.decode(xpp.getText(), Base64.DEFAULT));
					continue;
				}
				// Skips any other start tag together with its subtree, so the loop does not walk
				// into nested elements.
				DashManifestParser.maybeSkipTag(xpp);
			}
		} while (!XmlPullParserUtil.isEndTag(xpp, "ContentProtection"));

		// Without a UUID no SchemeData is created, even if a license URL was found. When one is
		// created, data may still be null.
		if (parsedUuid != null) {
			sd = new DrmInitData.SchemeData(parsedUuid, licenseServerUrl, "video/mp4", data);
		}
		return Pair.create(schemeType, sd);
	}
}
