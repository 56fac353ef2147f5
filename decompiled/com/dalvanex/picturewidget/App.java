// Library internals that the decompiler merged or inlined into App.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 70-88 ----
            super.attachBaseContext(context);
            IndexedCallback appDeclaration = new IndexedCallback(22, this);
            // The null check and assignment of GlobalDependencies.current run under one lock, so a
            // second start in the same process throws StateException instead of replacing the
            // container.
            synchronized (GlobalDependencies.lock) {
                InjectionApplication application = new InjectionApplication();
                if (GlobalDependencies.current != null) {
                    throw new StateException("A Koin Application has already been started", 7);
                }
                // current is set before the declarations run and the container starts; if either
                // throws, current stays set and any later start attempt also throws.
                GlobalDependencies.current = application.container;
                appDeclaration.invoke(application);
                application.container.start();
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions pass
            // through without a throws clause on the override.
// ---- first commit, lines 97-163 ----
        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(this);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        // Exactly one decoder is registered: ImageDecoderFactory on API 28 and up,
        // GifDecoderFactory below that.
        arrayList5.add(Build.VERSION.SDK_INT >= 28 ? new ImageDecoderFactory() : new GifDecoderFactory());
        new ImageLoaderImpl(new LazyValue(new CacheProvider(imageLoaderBuilder, 0)), new LazyValue(new CacheProvider(imageLoaderBuilder, 1)), new LazyValue(DefaultProvider.INSTANCE), new ComponentLists(SearchController.unmodifiableList(arrayList), SearchController.unmodifiableList(arrayList2), SearchController.unmodifiableList(arrayList3), SearchController.unmodifiableList(arrayList4), SearchController.unmodifiableList(arrayList5)), imageLoaderBuilder.defaults);
        synchronized (ImageLoaderHolder.class) {
        }
        InitializationListener initListener = new InitializationListener();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // Only the first caller starts the initialization; later ones just register their listener.
        boolean startInitialization = false;
        // When the manager is already initialized, initListener is never added to the listeners
        // list.
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                ((ArrayList) settingManager.listeners).add(initListener);
            } else if (settingManager.initialized) {
                settingManager.getInitializationStatus();
            } else {
                settingManager.initializing = true;
                ((ArrayList) settingManager.listeners).add(initListener);
                startInitialization = true;
            }
        }
        // Setup runs under managerLock but outside settingManager.lock, so other callers can still
        // register listeners while the manager is built.
        if (startInitialization) {
            synchronized (settingManager.managerLock) {
                try {
                    settingManager.ensureManager(this);
                    ((AdsManagerProxy) settingManager.manager).setInitializationListener(new InitializationCallback(settingManager));
                    ((AdsManagerProxy) settingManager.manager).setAdapterCreator(new sn());
                    RequestConfig requestConfig = (RequestConfig) settingManager.requestConfiguration;
                    // The configuration parcel is sent only when at least one of the two tags
                    // differs from -1.
                    if (requestConfig.childDirectedTag != -1 || requestConfig.underAgeTag != -1) {
                        try {
                            ((AdsManagerProxy) settingManager.manager).setRequestConfiguration(new RequestConfigurationParcel(requestConfig));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A failure here is only logged; the hh_2.a call and the thread choice below
                    // still run.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                hh_2.a(this);
                // Background executor when ii_2.a and the hh_2.ja flag are both true, alternate
                // executor when ii_2.b and that flag are true, otherwise the calling thread.
                if (!((Boolean) ii_2.a.l()) || !((Boolean) AdsComponents.instance.flags.a(hh_2.ja))) {
                    if (((Boolean) ii_2.b.l()) && ((Boolean) AdsComponents.instance.flags.a(hh_2.ja))) {
                        AdsExecutors.alternate.execute(new InitializationTask(settingManager, this, 1));
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        settingManager.initializeOnCallingThread(this);
                    }
                } else {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new InitializationTask(settingManager, this, 0));
                }
            }
