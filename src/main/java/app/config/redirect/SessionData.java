package app.config.redirect;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

import app.util.crypto.UrlTask;

/**
 * Declared final, so no subclass can exist and the instanceof test in equals only ever matches a
 * SessionData itself, which keeps equals symmetric without a getClass comparison.
 */
public final class SessionData {
    /**
     * Location and client metadata.
     */
    @NotNull
    private String latitudeCopy1;
    private String latitudeCopy2;
    private String latitudeCopy3;
    /**
     * Each final value field is assigned exactly once, in the constructor, so latitude through
     * sdkVersion cannot change for the life of an instance.
     */
    private final String latitude;
    @NotNull
    private String longitudeCopy1;
    private String longitudeCopy2;
    private String longitudeCopy3;
    private String longitudeCopy4;
    private final String longitude;
    @NotNull
    private String userAgentCopy1;
    private String userAgentCopy2;
    private final String userAgent;
    @NotNull
    private String localeCopy1;
    private String localeCopy2;
    private final String locale;

    /**
     * Device and OS metadata.
     */
    @NotNull
    private String advertisingIdCopy1;
    private String advertisingIdCopy2;
    private String advertisingIdCopy3;
    private String advertisingIdCopy4;
    private final String advertisingId;
    @NotNull
    private String osIdCopy1;
    private final String osId;
    @NotNull
    private String osVerCopy1;
    private final String osVer;
    private String deviceModelCopy1;
    @NotNull
    private String deviceModelCopy2;
    private final String deviceModel;
    private String deviceManufacturerCopy1;
    @NotNull
    private String deviceManufacturerCopy2;
    private String deviceManufacturerCopy3;
    private final String deviceManufacturer;
    @NotNull
    private String deviceVersionCopy1;
    private String deviceVersionCopy2;
    private String deviceVersionCopy3;
    private String deviceVersionCopy4;
    private final String deviceVersion;
    @NotNull
    private String packageNameCopy1;
    private final String packageName;

    /**
     * Cellular data.
     */
    @NotNull
    private String networkOperNameCopy1;
    private final String networkOperName;
    @NotNull
    private String ispCopy1;
    private String ispCopy2;
    private String ispCopy3;
    private final String isp;
    @NotNull
    private String ispNameCopy1;
    private final String ispName;
    private String cellIdCopy1;
    @NotNull
    private String cellIdCopy2;
    private String cellIdCopy3;
    private final String cellId;
    private String locationAreaCodeCopy1;
    @NotNull
    private String locationAreaCodeCopy2;
    private final String locationAreaCode;
    @NotNull
    private String networkTypeCopy1;
    private final String networkType;
    @NotNull
    private String signalLevelCopy1;
    private String signalLevelCopy2;
    private final String signalLevel;

    /**
     * Miscellaneous metadata.
     */
    private String deviceTypeCopy1;
    private String deviceTypeCopy2;
    @NotNull
    private String deviceTypeCopy3;
    private final String deviceType;
    @NotNull
    private String sdkVersionCopy1;
    private String sdkVersionCopy2;
    private String sdkVersionCopy3;
    private final String sdkVersion;
    private String publisherIdCopy1;
    private String publisherIdCopy2;
    private String publisherIdCopy3;
    @NotNull
    private String publisherIdCopy4;
    /**
     * Unlike the other twenty value fields this one is not final, because setPublisherId can
     * replace it. hashCode, equals and toString all read it, so an instance's hash changes with
     * it; do not change it while the instance is a HashMap key or a HashSet element.
     */
    private String publisherId;

    /**
     * This parameter order is the field order used throughout the class. Every parameter is a
     * String, so the compiler will not catch two swapped arguments at any call site.
     */
    public SessionData(
        @NotNull String latitude,
        @NotNull String longitude,
        @NotNull String userAgent,
        @NotNull String locale,
        @NotNull String advertisingId,
        @NotNull String osId,
        @NotNull String osVer,
        @NotNull String deviceModel,
        @NotNull String deviceManufacturer,
        @NotNull String deviceVersion,
        @NotNull String packageName,
        @NotNull String networkOperName,
        @NotNull String isp,
        @NotNull String ispName,
        @NotNull String cellId,
        @NotNull String locationAreaCode,
        @NotNull String networkType,
        @NotNull String signalLevel,
        @NotNull String deviceType,
        @NotNull String sdkVersion,
        @NotNull String publisherId
    ) {
        // All twenty-one checks run before the first assignment, so if any check fails the
        // constructor exits before storing a single field. Each label is produced by a
        // StringDecryptor.decryptString call made on every construction.
        UrlTask.checkNotNullOrFail(latitude, StringDecryptor.decryptString("e61b9251803bb05a83612619653d135a"));
        UrlTask.checkNotNullOrFail(longitude, StringDecryptor.decryptString("13a9875c8e6a8752bb178f81e4eb5a88"));
        UrlTask.checkNotNullOrFail(userAgent, StringDecryptor.decryptString("cb10f501a54d96651066626e2c7a743a"));
        UrlTask.checkNotNullOrFail(locale, StringDecryptor.decryptString("415d31c165bbc63fe8293baf4eac2484"));
        UrlTask.checkNotNullOrFail(advertisingId, StringDecryptor.decryptString("3251314b3ad3eb3e5129f8ace5922e58"));
        UrlTask.checkNotNullOrFail(osId, StringDecryptor.decryptString("31e1e4f9a15bc44dd15cca673d6c0909"));
        UrlTask.checkNotNullOrFail(osVer, StringDecryptor.decryptString("7908f1047fe11f56dcda7e452f78f9a1"));
        UrlTask.checkNotNullOrFail(deviceModel, StringDecryptor.decryptString("b34ce738cf3bd4a0d652e1c1b8c7649c"));
        UrlTask.checkNotNullOrFail(deviceManufacturer, StringDecryptor.decryptString("a71594f37f2cbfa731b3dc55087079475170cb271ce00ad307fdad763ee4e2aa"));
        UrlTask.checkNotNullOrFail(deviceVersion, StringDecryptor.decryptString("9bd991ead30c957de632198abd8911db"));
        UrlTask.checkNotNullOrFail(packageName, StringDecryptor.decryptString("8a7cfa33f4d74ae20c735556afa77a93"));
        UrlTask.checkNotNullOrFail(networkOperName, StringDecryptor.decryptString("e751dc2c8d47673a4098f158ad7f8aea"));
        UrlTask.checkNotNullOrFail(isp, StringDecryptor.decryptString("cdf51fdb09e363f680725f0a872a52c2"));
        UrlTask.checkNotNullOrFail(ispName, StringDecryptor.decryptString("98ef516efc4cb72d33ffc7141018d6e3"));
        UrlTask.checkNotNullOrFail(cellId, StringDecryptor.decryptString("9e9a8b01185ceae83fbd0ec1ba872e5a"));
        UrlTask.checkNotNullOrFail(locationAreaCode, StringDecryptor.decryptString("d08c3f1eb72e1e94a4f729ed82626b385c1d7ecb3619bf0e2e37b254834c0700"));
        UrlTask.checkNotNullOrFail(networkType, StringDecryptor.decryptString("af278366755b7e6c02369146da33d754"));
        UrlTask.checkNotNullOrFail(signalLevel, StringDecryptor.decryptString("555536d27e3df37ab4d45f8cbc113e29"));
        UrlTask.checkNotNullOrFail(deviceType, StringDecryptor.decryptString("004dd6b043e27812b15743d82e516e49"));
        UrlTask.checkNotNullOrFail(sdkVersion, StringDecryptor.decryptString("9afc9c8d54628d903a0f7561d0b6213f"));
        UrlTask.checkNotNullOrFail(publisherId, StringDecryptor.decryptString("173d55c1933ddc8ef3320e6ca9ccc187"));

        // Plain reference assignments. Strings are immutable, so sharing the caller's references
        // cannot let the caller alter these values afterwards.
        this.latitude = latitude;
        this.longitude = longitude;
        this.userAgent = userAgent;
        this.locale = locale;
        this.advertisingId = advertisingId;
        this.osId = osId;
        this.osVer = osVer;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceVersion = deviceVersion;
        this.packageName = packageName;
        this.networkOperName = networkOperName;
        this.isp = isp;
        this.ispName = ispName;
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.networkType = networkType;
        this.signalLevel = signalLevel;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        this.publisherId = publisherId;
    }

    /**
     * The getters return the stored references directly, and each returns the same value as the
     * componentN method at the same position in field order.
     */
    @NotNull
    public final String getLatitude() {
        return this.latitude;
    }

    @NotNull
    public final String getLongitude() {
        return this.longitude;
    }

    @NotNull
    public final String getUserAgent() {
        return this.userAgent;
    }

    @NotNull
    public final String getLocale() {
        return this.locale;
    }

    @NotNull
    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    @NotNull
    public final String getOsId() {
        return this.osId;
    }

    @NotNull
    public final String getOsVer() {
        return this.osVer;
    }

    @NotNull
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @NotNull
    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    @NotNull
    public final String getDeviceVersion() {
        return this.deviceVersion;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    @NotNull
    public final String getNetworkOperName() {
        return this.networkOperName;
    }

    @NotNull
    public final String getIsp() {
        return this.isp;
    }

    @NotNull
    public final String getIspName() {
        return this.ispName;
    }

    @NotNull
    public final String getCellId() {
        return this.cellId;
    }

    @NotNull
    public final String getLocationAreaCode() {
        return this.locationAreaCode;
    }

    @NotNull
    public final String getNetworkType() {
        return this.networkType;
    }

    @NotNull
    public final String getSignalLevel() {
        return this.signalLevel;
    }

    @NotNull
    public final String getDeviceType() {
        return this.deviceType;
    }

    @NotNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Returns the current value, which differs from the constructor argument once setPublisherId
     * has run.
     */
    @NotNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    /**
     * Builds a copy where bit k of flags (value 2 to the power k, with k running from 0 for
     * latitude to 20 for publisherId) keeps that field from sessionData, and a clear bit takes the
     * matching argument instead. For example flags = 3 (binary 11) keeps latitude and longitude
     * and takes the other nineteen from the arguments, while flags = 2097151 (all 21 low bits set)
     * reproduces every field. Arguments whose bit is set are never read, so they may be null, and
     * bits 21 and above have no effect.
     */
    @NotNull
    public static SessionData copyWithDefaults(
        SessionData sessionData,
        String latitude,
        String longitude,
        String userAgent,
        String locale,
        String advertisingId,
        String osId,
        String osVer,
        String deviceModel,
        String deviceManufacturer,
        String deviceVersion,
        String packageName,
        String networkOperName,
        String isp,
        String ispName,
        String cellId,
        String locationAreaCode,
        String networkType,
        String signalLevel,
        String deviceType,
        String sdkVersion,
        String publisherId,
        int flags,
        Object unused
    ) {
        // A null sessionData ends in a NullPointerException, since both the field reads and the
        // copy call dereference it. Any clear-bit argument that is null reaches the checks inside
        // copy.
        return sessionData.copy(
            (flags & 1) != 0 ? sessionData.latitude : latitude,
            (flags & 2) != 0 ? sessionData.longitude : longitude,
            (flags & 4) != 0 ? sessionData.userAgent : userAgent,
            (flags & 8) != 0 ? sessionData.locale : locale,
            (flags & 16) != 0 ? sessionData.advertisingId : advertisingId,
            (flags & 32) != 0 ? sessionData.osId : osId,
            (flags & 64) != 0 ? sessionData.osVer : osVer,
            (flags & 128) != 0 ? sessionData.deviceModel : deviceModel,
            (flags & 256) != 0 ? sessionData.deviceManufacturer : deviceManufacturer,
            (flags & 512) != 0 ? sessionData.deviceVersion : deviceVersion,
            (flags & 1024) != 0 ? sessionData.packageName : packageName,
            (flags & 2048) != 0 ? sessionData.networkOperName : networkOperName,
            (flags & 4096) != 0 ? sessionData.isp : isp,
            (flags & 8192) != 0 ? sessionData.ispName : ispName,
            (flags & 16384) != 0 ? sessionData.cellId : cellId,
            (flags & 32768) != 0 ? sessionData.locationAreaCode : locationAreaCode,
            (flags & 65536) != 0 ? sessionData.networkType : networkType,
            (flags & 131072) != 0 ? sessionData.signalLevel : signalLevel,
            (flags & 262144) != 0 ? sessionData.deviceType : deviceType,
            (flags & 524288) != 0 ? sessionData.sdkVersion : sdkVersion,
            (flags & 1048576) != 0 ? sessionData.publisherId : publisherId
        );
    }

    /**
     * component1 to component21 return the fields in constructor parameter order: component1 is
     * latitude, component11 is packageName and component21 is publisherId.
     */
    @NotNull
    public final String component1() {
        return this.latitude;
    }

    @NotNull
    public final String component2() {
        return this.longitude;
    }

    @NotNull
    public final String component3() {
        return this.userAgent;
    }

    @NotNull
    public final String component4() {
        return this.locale;
    }

    @NotNull
    public final String component5() {
        return this.advertisingId;
    }

    @NotNull
    public final String component6() {
        return this.osId;
    }

    @NotNull
    public final String component7() {
        return this.osVer;
    }

    @NotNull
    public final String component8() {
        return this.deviceModel;
    }

    @NotNull
    public final String component9() {
        return this.deviceManufacturer;
    }

    @NotNull
    public final String component10() {
        return this.deviceVersion;
    }

    @NotNull
    public final String component11() {
        return this.packageName;
    }

    @NotNull
    public final String component12() {
        return this.networkOperName;
    }

    @NotNull
    public final String component13() {
        return this.isp;
    }

    @NotNull
    public final String component14() {
        return this.ispName;
    }

    @NotNull
    public final String component15() {
        return this.cellId;
    }

    @NotNull
    public final String component16() {
        return this.locationAreaCode;
    }

    @NotNull
    public final String component17() {
        return this.networkType;
    }

    @NotNull
    public final String component18() {
        return this.signalLevel;
    }

    @NotNull
    public final String component19() {
        return this.deviceType;
    }

    @NotNull
    public final String component20() {
        return this.sdkVersion;
    }

    /**
     * Reads the mutable field, so like getPublisherId its value follows any call to
     * setPublisherId.
     */
    @NotNull
    public final String component21() {
        return this.publisherId;
    }

    /**
     * Returns a new instance and leaves this one unchanged. None of this instance's fields are
     * read, so every value must be passed explicitly; copyWithDefaults exists to fill in the ones
     * that should stay the same.
     */
    @NotNull
    public final SessionData copy(
        @NotNull String latitude,
        @NotNull String longitude,
        @NotNull String userAgent,
        @NotNull String locale,
        @NotNull String advertisingId,
        @NotNull String osId,
        @NotNull String osVer,
        @NotNull String deviceModel,
        @NotNull String deviceManufacturer,
        @NotNull String deviceVersion,
        @NotNull String packageName,
        @NotNull String networkOperName,
        @NotNull String isp,
        @NotNull String ispName,
        @NotNull String cellId,
        @NotNull String locationAreaCode,
        @NotNull String networkType,
        @NotNull String signalLevel,
        @NotNull String deviceType,
        @NotNull String sdkVersion,
        @NotNull String publisherId
    ) {
        // Same checks and labels as the constructor. The constructor call at the end repeats them,
        // so each argument is checked twice on this path.
        UrlTask.checkNotNullOrFail(latitude, StringDecryptor.decryptString("e61b9251803bb05a83612619653d135a"));
        UrlTask.checkNotNullOrFail(longitude, StringDecryptor.decryptString("13a9875c8e6a8752bb178f81e4eb5a88"));
        UrlTask.checkNotNullOrFail(userAgent, StringDecryptor.decryptString("cb10f501a54d96651066626e2c7a743a"));
        UrlTask.checkNotNullOrFail(locale, StringDecryptor.decryptString("415d31c165bbc63fe8293baf4eac2484"));
        UrlTask.checkNotNullOrFail(advertisingId, StringDecryptor.decryptString("3251314b3ad3eb3e5129f8ace5922e58"));
        UrlTask.checkNotNullOrFail(osId, StringDecryptor.decryptString("31e1e4f9a15bc44dd15cca673d6c0909"));
        UrlTask.checkNotNullOrFail(osVer, StringDecryptor.decryptString("7908f1047fe11f56dcda7e452f78f9a1"));
        UrlTask.checkNotNullOrFail(deviceModel, StringDecryptor.decryptString("b34ce738cf3bd4a0d652e1c1b8c7649c"));
        UrlTask.checkNotNullOrFail(deviceManufacturer, StringDecryptor.decryptString("a71594f37f2cbfa731b3dc55087079475170cb271ce00ad307fdad763ee4e2aa"));
        UrlTask.checkNotNullOrFail(deviceVersion, StringDecryptor.decryptString("9bd991ead30c957de632198abd8911db"));
        UrlTask.checkNotNullOrFail(packageName, StringDecryptor.decryptString("8a7cfa33f4d74ae20c735556afa77a93"));
        UrlTask.checkNotNullOrFail(networkOperName, StringDecryptor.decryptString("e751dc2c8d47673a4098f158ad7f8aea"));
        UrlTask.checkNotNullOrFail(isp, StringDecryptor.decryptString("cdf51fdb09e363f680725f0a872a52c2"));
        UrlTask.checkNotNullOrFail(ispName, StringDecryptor.decryptString("98ef516efc4cb72d33ffc7141018d6e3"));
        UrlTask.checkNotNullOrFail(cellId, StringDecryptor.decryptString("9e9a8b01185ceae83fbd0ec1ba872e5a"));
        UrlTask.checkNotNullOrFail(locationAreaCode, StringDecryptor.decryptString("d08c3f1eb72e1e94a4f729ed82626b385c1d7ecb3619bf0e2e37b254834c0700"));
        UrlTask.checkNotNullOrFail(networkType, StringDecryptor.decryptString("af278366755b7e6c02369146da33d754"));
        UrlTask.checkNotNullOrFail(signalLevel, StringDecryptor.decryptString("555536d27e3df37ab4d45f8cbc113e29"));
        UrlTask.checkNotNullOrFail(deviceType, StringDecryptor.decryptString("004dd6b043e27812b15743d82e516e49"));
        UrlTask.checkNotNullOrFail(sdkVersion, StringDecryptor.decryptString("9afc9c8d54628d903a0f7561d0b6213f"));
        UrlTask.checkNotNullOrFail(publisherId, StringDecryptor.decryptString("173d55c1933ddc8ef3320e6ca9ccc187"));
        // Arguments are passed positionally in the constructor's order, so keep this list aligned
        // with that signature whenever a field is added or moved.
        return new SessionData(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * Builds the text by alternating labels from StringDecryptor.decryptString with raw field
     * values: one label before latitude, one between each pair of neighbouring fields and one
     * after publisherId. That makes twenty-two labels for twenty-one values. The values go in
     * verbatim, including advertisingId, position and cell identifiers, so any log of this string
     * records all of them.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decryptString("3ee1ab58f2c0b04a126454f7a3a34ac2e4ebae72cbe3369fde636b42166f1eaa"));
        builder.append(this.latitude);
        builder.append(StringDecryptor.decryptString("beaea022009d14245b0f492827e74f01"));
        builder.append(this.longitude);
        builder.append(StringDecryptor.decryptString("eb01b7a3b6f6d2f70627b5f785f60bb7"));
        builder.append(this.userAgent);
        builder.append(StringDecryptor.decryptString("9b6f4073a293e91ea4642183f30d84ef"));
        builder.append(this.locale);
        builder.append(StringDecryptor.decryptString("1c63e784b9adc03bb871bca3c82588865c1d7ecb3619bf0e2e37b254834c0700"));
        builder.append(this.advertisingId);
        builder.append(StringDecryptor.decryptString("6778f371385139ebefcb148aaf82cea2"));
        builder.append(this.osId);
        builder.append(StringDecryptor.decryptString("1e8109fffb1b45df4b04f4b16ecb9bd5"));
        builder.append(this.osVer);
        builder.append(StringDecryptor.decryptString("d6b9fd905340e6e10e397df2d0250bbe"));
        builder.append(this.deviceModel);
        builder.append(StringDecryptor.decryptString("4e8374983a48ab452ff89d0da5dbc6e4f6192f07bd94b70f344c80e4beddc6d0"));
        builder.append(this.deviceManufacturer);
        builder.append(StringDecryptor.decryptString("3b144e35311182717a11692064e4a80a5c1d7ecb3619bf0e2e37b254834c0700"));
        builder.append(this.deviceVersion);
        builder.append(StringDecryptor.decryptString("6f9a4adc4cb0cc46f5b79df0c09e3790"));
        builder.append(this.packageName);
        builder.append(StringDecryptor.decryptString("cf4f5e82c4482476f322dcf0946d7c92544d5964776112c86768c48e8d6efbc2"));
        builder.append(this.networkOperName);
        builder.append(StringDecryptor.decryptString("f4ca5603e178254776d8bb4d8ebfc2c3"));
        builder.append(this.isp);
        builder.append(StringDecryptor.decryptString("412ac5f5170a81bde2fc1c32412f5c1d"));
        builder.append(this.ispName);
        builder.append(StringDecryptor.decryptString("8dfc860ae0f8c7a0a5fbd5923c3f38b3"));
        builder.append(this.cellId);
        builder.append(StringDecryptor.decryptString("ec779942bedbb33c923a694ebd3df111a99fbcf6ebb8ac73c5fafe904698803f"));
        builder.append(this.locationAreaCode);
        builder.append(StringDecryptor.decryptString("87f238f8447bc8c879f9d51967145977"));
        builder.append(this.networkType);
        builder.append(StringDecryptor.decryptString("dfa8317088d7a82c488ab67ece94eaf8"));
        builder.append(this.signalLevel);
        builder.append(StringDecryptor.decryptString("babae8c744f82cd30e45d8c47d0d5e22"));
        builder.append(this.deviceType);
        builder.append(StringDecryptor.decryptString("34a145aa8e584c6e0006e00b8370ac13"));
        builder.append(this.sdkVersion);
        builder.append(StringDecryptor.decryptString("1ff63ffa79a17b3d3a7a5b471db4af88"));
        builder.append(this.publisherId);
        builder.append(StringDecryptor.decryptString("7913732bc99d497f17bd58e45fe0d2a6"));
        return builder.toString();
    }

    /**
     * Folds the field hashes in declaration order as ((h1 * 31 + h2) * 31 + ...) * 31 + h21,
     * counting a null field as 0, and int overflow wraps silently. For three fields that each hash
     * to 1, the same pattern gives (1 * 31 + 1) * 31 + 1 = 993.
     */
    @Override
    public int hashCode() {
        // Holds publisherId's hash, stays 0 when that field is null, and is added at the end
        // without a further multiply.
        int hashCode = 0;
        // The first field's hash is multiplied by 31 straight away and again on each later step,
        // so latitude ends up weighted by 31 to the power 20. Reordering these lines changes every
        // hash value.
        int result = (this.latitude != null ? this.latitude.hashCode() : 0) * 31;
        result = (result + (this.longitude != null ? this.longitude.hashCode() : 0)) * 31;
        result = (result + (this.userAgent != null ? this.userAgent.hashCode() : 0)) * 31;
        result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 31;
        result = (result + (this.advertisingId != null ? this.advertisingId.hashCode() : 0)) * 31;
        result = (result + (this.osId != null ? this.osId.hashCode() : 0)) * 31;
        result = (result + (this.osVer != null ? this.osVer.hashCode() : 0)) * 31;
        result = (result + (this.deviceModel != null ? this.deviceModel.hashCode() : 0)) * 31;
        result = (result + (this.deviceManufacturer != null ? this.deviceManufacturer.hashCode() : 0)) * 31;
        result = (result + (this.deviceVersion != null ? this.deviceVersion.hashCode() : 0)) * 31;
        result = (result + (this.packageName != null ? this.packageName.hashCode() : 0)) * 31;
        result = (result + (this.networkOperName != null ? this.networkOperName.hashCode() : 0)) * 31;
        result = (result + (this.isp != null ? this.isp.hashCode() : 0)) * 31;
        result = (result + (this.ispName != null ? this.ispName.hashCode() : 0)) * 31;
        result = (result + (this.cellId != null ? this.cellId.hashCode() : 0)) * 31;
        result = (result + (this.locationAreaCode != null ? this.locationAreaCode.hashCode() : 0)) * 31;
        result = (result + (this.networkType != null ? this.networkType.hashCode() : 0)) * 31;
        result = (result + (this.signalLevel != null ? this.signalLevel.hashCode() : 0)) * 31;
        result = (result + (this.deviceType != null ? this.deviceType.hashCode() : 0)) * 31;
        result = (result + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0)) * 31;
        if (this.publisherId != null) {
            hashCode = this.publisherId.hashCode();
        }
        return result + hashCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(other instanceof SessionData)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already passed.
        SessionData sessionData = (SessionData) other;
        return ((Boolean) Invoker.obfuscate(734, null, new Object[]{this.latitude, sessionData.latitude})).booleanValue()
            && ((Boolean) Invoker.obfuscate(735, null, new Object[]{this.longitude, sessionData.longitude})).booleanValue()
            && ((Boolean) Invoker.obfuscate(736, null, new Object[]{this.userAgent, sessionData.userAgent})).booleanValue()
            && ((Boolean) Invoker.obfuscate(737, null, new Object[]{this.locale, sessionData.locale})).booleanValue()
            && ((Boolean) Invoker.obfuscate(738, null, new Object[]{this.advertisingId, sessionData.advertisingId})).booleanValue()
            && ((Boolean) Invoker.obfuscate(739, null, new Object[]{this.osId, sessionData.osId})).booleanValue()
            && ((Boolean) Invoker.obfuscate(740, null, new Object[]{this.osVer, sessionData.osVer})).booleanValue()
            && ((Boolean) Invoker.obfuscate(741, null, new Object[]{this.deviceModel, sessionData.deviceModel})).booleanValue()
            && ((Boolean) Invoker.obfuscate(742, null, new Object[]{this.deviceManufacturer, sessionData.deviceManufacturer})).booleanValue()
            && ((Boolean) Invoker.obfuscate(743, null, new Object[]{this.deviceVersion, sessionData.deviceVersion})).booleanValue()
            && ((Boolean) Invoker.obfuscate(744, null, new Object[]{this.packageName, sessionData.packageName})).booleanValue()
            && ((Boolean) Invoker.obfuscate(745, null, new Object[]{this.networkOperName, sessionData.networkOperName})).booleanValue()
            && ((Boolean) Invoker.obfuscate(746, null, new Object[]{this.isp, sessionData.isp})).booleanValue()
            && ((Boolean) Invoker.obfuscate(747, null, new Object[]{this.ispName, sessionData.ispName})).booleanValue()
            && ((Boolean) Invoker.obfuscate(748, null, new Object[]{this.cellId, sessionData.cellId})).booleanValue()
            && ((Boolean) Invoker.obfuscate(749, null, new Object[]{this.locationAreaCode, sessionData.locationAreaCode})).booleanValue()
            && ((Boolean) Invoker.obfuscate(750, null, new Object[]{this.networkType, sessionData.networkType})).booleanValue()
            && ((Boolean) Invoker.obfuscate(751, null, new Object[]{this.signalLevel, sessionData.signalLevel})).booleanValue()
            && ((Boolean) Invoker.obfuscate(752, null, new Object[]{this.deviceType, sessionData.deviceType})).booleanValue()
            && ((Boolean) Invoker.obfuscate(753, null, new Object[]{this.sdkVersion, sessionData.sdkVersion})).booleanValue()
            && ((Boolean) Invoker.obfuscate(754, null, new Object[]{this.publisherId, sessionData.publisherId})).booleanValue();
    }

    public final void setPublisherId(@NotNull String value) {
        Invoker.obfuscate(755, null, new Object[]{value, StringDecryptor.decryptString("4dda8298c91ba3489d83b467f066dbbb")});
        this.publisherId = value;
    }
}
