/*
 * Serves several factory interfaces at once, with the variant fixed at construction choosing the
 * branch taken in a(), d() and get(). a() turns an IBinder into a typed interface: a null binder
 * gives null, a same-process object of the expected type is returned as it is, and anything else
 * is wrapped in a proxy. d() asks a VersionSource for local and remote versions and records which
 * to use. get() hands out an executor, a fixed name, stored defaults or an IndexedProvider.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import adclient.AdLoaderBuilderCreatorProxy;
import adclient.AdManagerCreatorProxy;
import adclient.MobileAdsSettingManagerCreatorProxy;
import adclient.OutOfContextTesterCreatorProxy;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import adinternal.AdOverlayCreator;
import adinternal.AdOverlayCreatorProxy;
import adinternal.AdOverlayCreatorStub;
import adinternal.MeasurementManager;
import adinternal.MeasurementManagerProxy;
import adinternal.MeasurementManagerStub;
import adinternal.OfflineUtilsCreator;
import adinternal.OfflineUtilsCreatorProxy;
import adinternal.OfflineUtilsCreatorStub;

/**
 * variant picks the branch in every method below; a value used by one method lands in the
 * default branch of the others.
 */
public final class m_2 implements factories.InstanceFactory, factories.InstanceSource, provision.ValueProvider, binding.BinderInterfaceFactory, modules.VersionSource {

    // Selects which behaviour each method below uses.
    public final int variant;

    public m_2() {
        // 18 matches no case in a(), d() or get(), so an object built here takes the default
        // branch of each: the measurement manager binder, the local-first version check and
        // IndexedProvider(0).
        this.variant = 18;
    }

    /**
     * Any int is accepted; for example, 12 gives the overlay binder in a() but IndexedProvider(0)
     * from get().
     */
    public m_2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object S() {
        // Ignores variant; every call returns a new, empty list.
        return new ArrayList<>();
    }

    // Returns the local interface for the binder when present, otherwise wraps it in a proxy.
    @Override
    public final Object a(IBinder iBinder) {
        switch (this.variant) {
            case 12:
                // Reading the stub's static field keeps its class initialization.
                int i = AdOverlayCreatorStub.loadMarker;
                // Returning null before any lookup makes a missing binder a null result rather
                // than a NullPointerException.
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                if (queryLocalInterface instanceof AdOverlayCreator) {
                    return (AdOverlayCreator) queryLocalInterface;
                }
                // Reached when the binder belongs to another process or its local object has
                // another type; the proxy forwards calls through the binder.
                return new AdOverlayCreatorProxy(iBinder);
            case 13:
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                // Here the local object is returned only when it is itself an
                // OutOfContextTesterCreatorProxy, since that is the type tested.
                if (queryLocalInterface2 instanceof OutOfContextTesterCreatorProxy) {
                    return (OutOfContextTesterCreatorProxy) queryLocalInterface2;
                }
                return new OutOfContextTesterCreatorProxy(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
            case 14:
                // Same static-field read as in case 12, here for the offline utilities stub.
                int i2 = OfflineUtilsCreatorStub.loadMarker;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface3 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                if (queryLocalInterface3 instanceof OfflineUtilsCreator) {
                    return (OfflineUtilsCreator) queryLocalInterface3;
                }
                return new OfflineUtilsCreatorProxy(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
            case 15:
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface4 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                if (queryLocalInterface4 instanceof AdLoaderBuilderCreatorProxy) {
                    return (AdLoaderBuilderCreatorProxy) queryLocalInterface4;
                }
                return new AdLoaderBuilderCreatorProxy(iBinder);
            case 16:
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface5 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                if (queryLocalInterface5 instanceof MobileAdsSettingManagerCreatorProxy) {
                    return (MobileAdsSettingManagerCreatorProxy) queryLocalInterface5;
                }
                return new MobileAdsSettingManagerCreatorProxy(iBinder);
            case 17:
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface6 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                if (queryLocalInterface6 instanceof AdManagerCreatorProxy) {
                    return (AdManagerCreatorProxy) queryLocalInterface6;
                }
                return new AdManagerCreatorProxy(iBinder);
            default:
                // Every variant other than 12 to 17, including the default 18, ends up here.
                int i3 = MeasurementManagerStub.loadMarker;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface7 = iBinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                if (queryLocalInterface7 instanceof MeasurementManager) {
                    return (MeasurementManager) queryLocalInterface7;
                }
                return new MeasurementManagerProxy(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
        }
    }

    /**
     * b() and c() ignore variant; d() reads versions only through its versions argument, which
     * need not be this object.
     */
    @Override
    public final int b(Context context, String str) {
        // Delegates straight to ModuleVersions; d() reaches it only when this object is passed as
        // versions.
        return modules.ModuleVersions.localVersion(context, str);
    }

    @Override
    public final int c(Context context, String str, boolean z) {
        return modules.ModuleVersions.remoteVersion(context, str, z);
    }

    // Compares the local and remote versions; selection is 1 for remote, -1 for local, 0 for none.
    public final selection.VersionSelection d(Context context, String str, modules.VersionSource versions) {
        // These locals are reused across branches; in the default branch localVersion ends up
        // holding the remote value and remoteVersion the local one.
        int localVersion;
        int remoteVersion;
        int remoteVersion2;
        switch (this.variant) {
            case 21:
                selection.VersionSelection result = new selection.VersionSelection();
                // Remote is asked first with the flag true; a nonzero answer picks remote at once,
                // so the local version is never queried and localVersion is not assigned here.
                // Example: remote 5 gives selection 1.
                int remoteVersion3 = versions.c(context, str, true);
                result.remoteVersion = remoteVersion3;
                if (remoteVersion3 != 0) {
                    result.selection = 1;
                } else {
                    // Only reached when remote is 0: local 3 gives selection -1, while local 0
                    // leaves selection unassigned by this branch.
                    int localVersion2 = versions.b(context, str);
                    result.localVersion = localVersion2;
                    if (localVersion2 != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            case 24:
                selection.VersionSelection result2 = new selection.VersionSelection();
                // Both versions are always read here, the remote one with the flag true.
                result2.localVersion = versions.b(context, str);
                int remoteVersion4 = versions.c(context, str, true);
                result2.remoteVersion = remoteVersion4;
                int i = result2.localVersion;
                // Both zero yields selection 0; otherwise a zero local stays 0 and loses to any
                // nonzero remote, e.g. local 0, remote 4 gives 1.
                if (i == 0) {
                    if (remoteVersion4 == 0) {
                        result2.selection = 0;
                        return result2;
                    }
                    remoteVersion = 0;
                } else {
                    remoteVersion = i;
                }
                // Ties favour local: local 5, remote 5 gives -1; local 3, remote 5 gives 1.
                if (remoteVersion >= remoteVersion4) {
                    remoteVersion2 = -1;
                } else {
                    remoteVersion2 = 1;
                }
                result2.selection = remoteVersion2;
                return result2;
            default:
                selection.VersionSelection result3 = new selection.VersionSelection();
                int localVersion3 = versions.b(context, str);
                result3.localVersion = localVersion3;
                // The flag passed to c() depends on the local result: false when a local version
                // exists, true when it is 0.
                if (localVersion3 != 0) {
                    localVersion = versions.c(context, str, false);
                } else {
                    localVersion = versions.c(context, str, true);
                }
                result3.remoteVersion = localVersion;
                int i2 = result3.localVersion;
                if (i2 == 0) {
                    if (localVersion == 0) {
                        result3.selection = 0;
                        return result3;
                    }
                    remoteVersion = 0;
                } else {
                    remoteVersion = i2;
                }
                // Here localVersion holds the remote value and remoteVersion the local one, so
                // ties favour remote, unlike case 24: local 3, remote 3 gives 1; local 5, remote 2
                // gives -1; local 0, remote 7 gives 1.
                if (localVersion >= remoteVersion) {
                    remoteVersion2 = 1;
                } else {
                    remoteVersion2 = -1;
                }
                result3.selection = remoteVersion2;
                return result3;
        }
    }

    @Override
    public final Object get() {
        providers.IndexedProvider provider;
        switch (this.variant) {
            case 6:
                // Each call creates a fresh single-thread executor, so repeated calls do not share
                // a thread.
                return new executors.WrappingExecutor(Executors.newSingleThreadExecutor(), 2);
            case 7:
                return "com.google.android.datatransport.events";
            case 8:
                return storage.StoreDefaults.DEFAULT_VALUE;
            case 9:
                storage.StoreConfig config = storage.StoreConfig.DEFAULT_CONFIG;
                if (config != null) {
                    return config;
                }
                // A null DEFAULT_CONFIG is turned into a NullPointerException here instead of
                // being handed to the caller.
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            case 10:
                // Variant 10 alone gets index 1.
                provider = new providers.IndexedProvider(1);
                return provider;
            // Every variant other than 6 to 10, including the default 18, yields index 0.
            default:
                provider = new providers.IndexedProvider(0);
                return provider;
        }
    }
}
