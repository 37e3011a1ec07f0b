/*
 * Declares read-only accessors for the settings fields of a protobuf message, on top of the
 * generic MessageOrBuilder contract. The values are of two kinds, int fields and string fields.
 * None of these getters takes arguments or changes state, so callers can read a settings snapshot
 * through this interface without depending on a concrete class.
 */
package com.weldetor.tv.settings;

public interface SettingPreferencesOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getMessageId();

  int getPlayerVersion();

  int getAppVersion();

  /**
   * Each string field has a twin getter ending in Bytes that returns the same text as a protobuf
   * ByteString holding its UTF-8 encoding. Callers that only forward or store the raw value can
   * use it instead of the decoded String.
   */
  java.lang.String getTelegram();
  com.google.protobuf.ByteString
      getTelegramBytes();

  java.lang.String getBannerLink();
  com.google.protobuf.ByteString
      getBannerLinkBytes();

  java.lang.String getBanner();
  com.google.protobuf.ByteString
      getBannerBytes();

  /**
   * Fields such as this one are exposed as plain int values rather than booleans or enums, so any
   * meaning given to particular numbers lives in the code that reads them.
   */
  int getCancelable();

  java.lang.String getFootballScore();
  com.google.protobuf.ByteString
      getFootballScoreBytes();

  java.lang.String getCricketScore();
  com.google.protobuf.ByteString
      getCricketScoreBytes();

  java.lang.String getShare();
  com.google.protobuf.ByteString
      getShareBytes();

  java.lang.String getShareText();
  com.google.protobuf.ByteString
      getShareTextBytes();

  java.lang.String getDialogTitle();
  com.google.protobuf.ByteString
      getDialogTitleBytes();

  java.lang.String getDialogMessage();
  com.google.protobuf.ByteString
      getDialogMessageBytes();

  java.lang.String getDialogButton();
  com.google.protobuf.ByteString
      getDialogButtonBytes();

  java.lang.String getDialogUrl();
  com.google.protobuf.ByteString
      getDialogUrlBytes();

  java.lang.String getCopyright();
  com.google.protobuf.ByteString
      getCopyrightBytes();

  java.lang.String getUpdateLink();
  com.google.protobuf.ByteString
      getUpdateLinkBytes();

  java.lang.String getUpdateWeb();
  com.google.protobuf.ByteString
      getUpdateWebBytes();

  java.lang.String getUpdateSize();
  com.google.protobuf.ByteString
      getUpdateSizeBytes();

  java.lang.String getScoreUrl();
  com.google.protobuf.ByteString
      getScoreUrlBytes();

  java.lang.String getMoreApps();
  com.google.protobuf.ByteString
      getMoreAppsBytes();

  java.lang.String getPrivacyPolicy();
  com.google.protobuf.ByteString
      getPrivacyPolicyBytes();

  int getShowDialog();

  int getNetworkMessageId();

  java.lang.String getBanCountry();
  com.google.protobuf.ByteString
      getBanCountryBytes();

  /**
   * Redeclares the inherited method while keeping the general Message return type.
   */
  @Override
  com.google.protobuf.Message getDefaultInstanceForType();

  /**
   * Part of protobuf's message contract: reports whether every required field is set.
   */
  boolean isInitialized();
}
