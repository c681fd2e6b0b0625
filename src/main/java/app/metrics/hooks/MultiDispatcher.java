/*
 * Implements many callback interfaces in one class, and kind chooses the behavior where a method
 * has two: e parses a serialized Tink key as AES-EAX for kind 3 and as HMAC otherwise, and invoke
 * sends audio decoder events for kind 0 and video ones otherwise. The remaining methods ignore
 * kind: accept calls release, extract reports the installer package, fromBundle rebuilds an
 * e0_2.c_2 from a Bundle, and onCompleted starts a settings load.
 */
package app.metrics.hooks;

import android.content.Context;
import android.os.Bundle;

import app.callbacks2.LogSession;
import app.fensatix.FensaTix;
import app.crypto.aead.AesEaxKey;
import app.crypto.aead.AesEaxParams;
import app.crypto.aead.AesEaxSerialization;
import app.crypto.mac.HmacKey;
import app.crypto.mac.HmacParams;
import app.crypto.mac.HmacSerialization;
import app.crypto.proto.AesEaxKeyProto;
import app.crypto.proto.HmacKeyProto;
import app.crypto.util.ByteSequence;
import app.events.EventListeners;
import app.events.ItemConsumer;
import app.functions.Action;
import app.platform.VersionComponent;
import app.secret.SecretHolder;
import app.settings.FeatureManager;
import app.settings.SettingsManager;
import app.sync.SettingsHook;
import app.sync.SettingsListener;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.kaltura.android.exoplayer2.Bundleable;
import com.kaltura.android.exoplayer2.e0_2;
import com.kaltura.android.exoplayer2.r_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class MultiDispatcher implements FeatureManager.Callback, ItemConsumer, com.google.crypto.tink.internal.c_2.a_2,
        VersionComponent.VersionExtractor, Bundleable.Creator, Action, EventListeners.ValueConsumer {
    /**
     * Read only by e, which tests for 3, and by invoke, which tests for 0.
     */
    public final int kind;

    public MultiDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Expects a com.kaltura.android.exoplayer2.source.p_2.b_2; any other argument fails the cast
     * with ClassCastException before release is called.
     */
    @Override
    public void accept(Object source) {
        ((com.kaltura.android.exoplayer2.source.p_2.b_2)source).b.release();
    }

    @Override
    public String extract(Context context) {
        // Looks up the installer recorded for this app's own package; when the package manager
        // reports none, the method returns an empty string and does not call
        // FirebaseCommonRegistrar.a.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if(installer != null) {
            return FirebaseCommonRegistrar.a(installer);
        }

        return "";
    }

    @Override
    public android.support.v4.media.a_2 e(com.google.crypto.tink.internal.x_2 serialization) throws GeneralSecurityException {
        switch(kind) {
            case 3: {
                com.google.crypto.tink.internal.t_2 protoKey = (com.google.crypto.tink.internal.t_2)serialization;
                com.google.crypto.tink.internal.n_2 parser = AesEaxSerialization.keyParser;
                // The type URL check sits outside the try, so in both branches a wrong URL
                // surfaces as IllegalArgumentException rather than GeneralSecurityException.
                if(!protoKey.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }

                try {
                    // The catch below turns protocol buffer parse errors into a
                    // GeneralSecurityException; the version and size checks throw
                    // GeneralSecurityException or its subclass, and those pass through unchanged.
                    AesEaxKeyProto keyProto = AesEaxKeyProto.parseFrom(protoKey.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
                    if(keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    int keySize = keyProto.getKeyValue().size();
                    // Only 16, 24 and 32 byte keys pass; a 20-byte key, for example, is rejected
                    // with "Invalid key size 20; ...".
                    if(keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                Integer.valueOf(keySize)));
                    }

                    Integer keySizeBytes = keySize;
                    int ivSize = keyProto.getParams().getIvSize();
                    // The IV must be 12 or 16 bytes; the tag size is not read from the proto and
                    // is always 16.
                    if(ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                Integer.valueOf(ivSize)));
                    }

                    Integer ivSizeBytes = ivSize;
                    Integer tagSizeBytes = 16;
                    // The variant is mapped from the serialized key's e field by
                    // AesEaxSerialization.toVariant.
                    AesEaxParams.Variant variant = AesEaxSerialization.toVariant(protoKey.e);
                    if(keySizeBytes == null) {
                        throw new GeneralSecurityException("Key size is not set");
                    }

                    if(ivSizeBytes == null) {
                        throw new GeneralSecurityException("IV size is not set");
                    }

                    if(tagSizeBytes == null) {
                        throw new GeneralSecurityException("Tag size is not set");
                    }

                    AesEaxParams params = new AesEaxParams(keySizeBytes, ivSizeBytes, tagSizeBytes, variant);
                    AesEaxKey.Builder builder = new AesEaxKey.Builder();
                    builder.parameters = params;
                    // The raw key bytes are copied into a ByteSequence and wrapped in a
                    // SecretHolder, and idRequirement carries over the serialized key's f value.
                    byte[] keyBytes = keyProto.getKeyValue().z();
                    builder.keyBytes = new SecretHolder(ByteSequence.copyFrom(keyBytes), 7);
                    builder.idRequirement = protoKey.f;
                    return builder.build();
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            default: {
                com.google.crypto.tink.internal.t_2 protoKey = (com.google.crypto.tink.internal.t_2)serialization;
                com.google.crypto.tink.internal.n_2 parser = HmacSerialization.keyParser;
                if(!protoKey.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }

                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom(protoKey.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
                    if(keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // Unlike the AES-EAX branch, this method checks no sizes: key size, tag size,
                    // hash type and variant go to HmacParams.Builder as read, so any limits on
                    // them are the builder's.
                    HmacParams.Builder paramsBuilder = new HmacParams.Builder();
                    paramsBuilder.keySizeBytes = keyProto.getKeyValue().size();
                    paramsBuilder.tagSizeBytes = keyProto.getParams().getTagSize();
                    paramsBuilder.hashType = HmacSerialization.toHashType(keyProto.getParams().getHash());
                    paramsBuilder.variant = HmacSerialization.toVariant(protoKey.e);
                    HmacParams params = paramsBuilder.build();
                    HmacKey.Builder keyBuilder = new HmacKey.Builder();
                    keyBuilder.parameters = params;
                    byte[] keyBytes = keyProto.getKeyValue().z();
                    keyBuilder.keyBytes = new SecretHolder(ByteSequence.copyFrom(keyBytes), 7);
                    keyBuilder.idRequirement = protoKey.f;
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException | IllegalArgumentException parseException) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Keys come from e0_2.c_2.c with indexes 1 to 13; absent numeric keys default to 0 or the
        // large negative value, absent flags to false, and an absent media item bundle to null.
        Bundle itemBundle = bundle.getBundle(e0_2.c_2.c(1));
        r_2 mediaItem;
        if(itemBundle != null) {
            mediaItem = (r_2)r_2.g.fromBundle(itemBundle);
        } else {
            mediaItem = null;
        }

        long presentationStart = bundle.getLong(e0_2.c_2.c(2), -9223372036854775807L);
        long windowStart = bundle.getLong(e0_2.c_2.c(3), -9223372036854775807L);
        long elapsedRealtimeOffset = bundle.getLong(e0_2.c_2.c(4), -9223372036854775807L);
        boolean seekable = bundle.getBoolean(e0_2.c_2.c(5), false);
        boolean dynamic = bundle.getBoolean(e0_2.c_2.c(6), false);
        Bundle liveBundle = bundle.getBundle(e0_2.c_2.c(7));
        r_2.e_2 liveConfiguration;
        // The live settings are read from a nested bundle under index 7, using keys r_2.e_2.b(0)
        // to b(4); without that bundle the configuration is null.
        if(liveBundle != null) {
            liveConfiguration = new r_2.e_2(
                    liveBundle.getLong(r_2.e_2.b(0), -9223372036854775807L),
                    liveBundle.getLong(r_2.e_2.b(1), -9223372036854775807L),
                    liveBundle.getLong(r_2.e_2.b(2), -9223372036854775807L),
                    liveBundle.getFloat(r_2.e_2.b(3), -3.4028235E38F),
                    liveBundle.getFloat(r_2.e_2.b(4), -3.4028235E38F));
        } else {
            liveConfiguration = null;
        }

        boolean placeholder = bundle.getBoolean(e0_2.c_2.c(8), false);
        long defaultPosition = bundle.getLong(e0_2.c_2.c(9), 0L);
        long duration = bundle.getLong(e0_2.c_2.c(10), -9223372036854775807L);
        int firstPeriodIndex = bundle.getInt(e0_2.c_2.c(11), 0);
        int lastPeriodIndex = bundle.getInt(e0_2.c_2.c(12), 0);
        long positionInFirstPeriod = bundle.getLong(e0_2.c_2.c(13), 0L);
        e0_2.c_2 timelineWindow = new e0_2.c_2();
        timelineWindow.d(e0_2.c_2.t, mediaItem, null, presentationStart, windowStart, elapsedRealtimeOffset, seekable, dynamic,
                liveConfiguration, defaultPosition, duration, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriod);
        // Assigned after d, so the object ends up holding the bundle's placeholder flag whatever d
        // leaves in m.
        timelineWindow.m = placeholder;
        return timelineWindow;
    }

    @Override
    public void onCompleted(boolean enabled) {
        AppIdProvider sdk = AppIdProvider.INSTANCE;
        if(!enabled) {
            return;
        }

        int flags = SettingsHook.flags;
        // Unless FensaTix ignores SettingsHook, a new SettingsListener is added before
        // loadSettingsAsync is called, so it is already registered when the load begins; a
        // Throwable from either step goes to FensaTix.reportCrash.
        if(!FensaTix.isIgnored(SettingsHook.class)) {
            try {
                SettingsListener listener = new SettingsListener();
                SettingsManager.settingsListeners.add(listener);
                SettingsManager.loadSettingsAsync();
            } catch (Throwable e) {
                FensaTix.reportCrash(SettingsHook.class, e);
            }
        }

    }

    @Override
    public void invoke(Object listener) {
        // Each session gets its specific decoder-initialized and decoder-ready calls first and
        // then the general onDecoderInitialized; kind 0 selects the audio calls and any other kind
        // the video ones.
        switch(kind) {
            case 0:
                LogSession audioSession = (LogSession)listener;
                audioSession.onAudioDecoderInitialized();
                audioSession.onAudioDecoderReady();
                audioSession.onDecoderInitialized();
                break;
            default:
                LogSession videoSession = (LogSession)listener;
                videoSession.onVideoDecoderInitialized();
                videoSession.onVideoDecoderReady();
                videoSession.onDecoderInitialized();
                break;
        }
    }

    public MultiDispatcher(LogSession.EventTime eventTime, String decoderName, long initializedTimestamp, long initializationDuration, int kind) {
        this.kind = kind;
    }
}
