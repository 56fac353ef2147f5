/*
 * One Function1 class whose behavior is chosen by the kind number given at construction. invoke
 * switches on kind, casts its argument to what that kind expects, and either delegates to a helper
 * such as defineModule, quote, describe or matches, or returns Unit. Kinds 9, 10 and 11 register
 * Koin definitions on a Module: 9 registers database-related singletons, 10 application-service
 * singletons, and 11 factories for settings, billing and the main view model. The static fields
 * hold one shared instance per kind.
 */
package app.giphy.ui;

import android.widget.TextView;

import com.dalvanex.picturewidget.common.AppInfo;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.JobManager;
import com.dalvanex.picturewidget.common.battery.KeepService;
import com.dalvanex.picturewidget.core.database.AppDatabase;

import java.util.HashSet;

import appmodule.AppFactories;
import billing.BillingManagerFactory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.media.model.MediaResource;
import settings.WidgetSettings;
import storage.DatabaseFactories;
import widget.WidgetCache;
import widget.WidgetDao;
import widget.WidgetDatabase;
import widget.WidgetRenderer;
import viewmodel.MainViewModel;

public final class ModuleFunction extends Lambda implements Function1 {

    /**
     * The constant names do not describe behavior; only the kind passed in matters. For example,
     * SAVE_DATA holds kind 23, which invoke handles by returning Unit.
     */
    public static final ModuleFunction IGNORE_TEXT = new ModuleFunction(0);

    public static final ModuleFunction SAVE_DATA = new ModuleFunction(23);
    public static final ModuleFunction KIND_1 = new ModuleFunction(1);
    public static final ModuleFunction KIND_2 = new ModuleFunction(2);
    public static final ModuleFunction KIND_3 = new ModuleFunction(3);
    public static final ModuleFunction KIND_4 = new ModuleFunction(4);
    public static final ModuleFunction KIND_5 = new ModuleFunction(5);
    public static final ModuleFunction KIND_6 = new ModuleFunction(6);
    public static final ModuleFunction KIND_7 = new ModuleFunction(7);
    public static final ModuleFunction KIND_8 = new ModuleFunction(8);
    public static final ModuleFunction KIND_9 = new ModuleFunction(9);
    public static final ModuleFunction KIND_10 = new ModuleFunction(10);
    public static final ModuleFunction KIND_11 = new ModuleFunction(11);
    /**
     * kind selects the branch in every method and is fixed at construction.
     */
    public final int kind;
    public static final ModuleFunction KIND_12 = new ModuleFunction(12);
    public static final ModuleFunction KIND_14 = new ModuleFunction(14);
    public static final ModuleFunction KIND_21 = new ModuleFunction(21);
    public static final ModuleFunction KIND_22 = new ModuleFunction(22);
    public static final ModuleFunction KIND_24 = new ModuleFunction(24);
    public static final ModuleFunction KIND_25 = new ModuleFunction(25);
    public static final ModuleFunction KIND_27 = new ModuleFunction(27);
    public static final ModuleFunction METHOD_28 = new ModuleFunction(28);
    public static final ModuleFunction METHOD_19 = new ModuleFunction(19);
    public static final ModuleFunction KIND_18 = new ModuleFunction(18);

    /**
     * super(1) sets the Lambda arity to one, matching Function1's single argument.
     */
    public ModuleFunction(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Only kind 12 tests for a TextView. Every other kind, including 21 which invoke also routes
     * here, returns whether the candidate is null.
     */
    public final Boolean matches(Object candidate) {
        switch (kind) {
            case 12:
                return candidate instanceof TextView;
            default:
                return candidate == null;
        }
    }

    /**
     * Only kind 16 returns the resource's name; other kinds, such as 17 from invoke, return the
     * fixed text "Media".
     */
    public final Object describe(MediaResource mediaResource) {
        switch (kind) {
            case 16:
                return mediaResource.name;
            default:
                return "Media";
        }
    }

    /**
     * Kind 13 pads the value with a space on each side, so cat becomes " cat ". Other kinds, such
     * as 15, wrap it in single quotes, giving 'cat'. A null value concatenates as the text null.
     */
    public final String quote(String value) {
        switch (kind) {
            case 13:
                return " " + value + " ";
            default:
                return "'" + value + "'";
        }
    }

    /**
     * Every definition is registered in the root scope with no qualifier and an empty list of
     * secondary types. Kinds 9 and 10 register singleton definitions; any other kind registers the
     * three factory definitions of the default branch.
     */
    public final void defineModule(Module module) {
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        switch (kind) {
            case 9: {
                Kind singleton = Kind.Singleton;
                // The factory object from DatabaseFactories builds the instance; the definition
                // names the class it is registered under.
                BeanDefinition appDatabaseDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppDatabase.class), null, DatabaseFactories.APP_DATABASE, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory appDatabaseFactory = new SingleInstanceFactory(appDatabaseDefinition);
                module.indexPrimaryType(appDatabaseFactory);
                // The eager set and the createdAtStart flag are read once and reused for all five
                // singletons below, so either all of them join the eager set or none do.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                // Singletons of a module created at start are also kept for eager creation
                if (createdAtStart) {
                    eagerInstances.add(appDatabaseFactory);
                }
                BeanDefinition widgetDaoDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(WidgetDao.class), null, DatabaseFactories.WIDGET_DAO, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory widgetDaoFactory = new SingleInstanceFactory(widgetDaoDefinition);
                module.indexPrimaryType(widgetDaoFactory);
                if (createdAtStart) {
                    eagerInstances.add(widgetDaoFactory);
                }
                BeanDefinition widgetRendererDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(WidgetRenderer.class), null, DatabaseFactories.WIDGET_RENDERER, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory widgetRendererFactory = new SingleInstanceFactory(widgetRendererDefinition);
                module.indexPrimaryType(widgetRendererFactory);
                if (createdAtStart) {
                    eagerInstances.add(widgetRendererFactory);
                }
                BeanDefinition widgetDatabaseDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(WidgetDatabase.class), null, DatabaseFactories.WIDGET_DATABASE, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory widgetDatabaseFactory = new SingleInstanceFactory(widgetDatabaseDefinition);
                module.indexPrimaryType(widgetDatabaseFactory);
                if (createdAtStart) {
                    eagerInstances.add(widgetDatabaseFactory);
                }
                BeanDefinition widgetCacheDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(WidgetCache.class), null, DatabaseFactories.WIDGET_CACHE, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory widgetCacheFactory = new SingleInstanceFactory(widgetCacheDefinition);
                module.indexPrimaryType(widgetCacheFactory);
                if (createdAtStart) {
                    eagerInstances.add(widgetCacheFactory);
                }
                return;
            }
            case 10: {
                Kind singleton = Kind.Singleton;
                BeanDefinition appInfoDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppInfo.class), null, AppFactories.APP_INFO, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory appInfoFactory = new SingleInstanceFactory(appInfoDefinition);
                module.indexPrimaryType(appInfoFactory);
                // The same pattern applies to AppInfo, JobManager and KeepService: all three join
                // the eager set only when createdAtStart is true.
                HashSet eagerInstances = module.getEagerInstances();
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(appInfoFactory);
                }
                BeanDefinition jobManagerDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(JobManager.class), null, AppFactories.JOB_MANAGER, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory jobManagerFactory = new SingleInstanceFactory(jobManagerDefinition);
                module.indexPrimaryType(jobManagerFactory);
                if (createdAtStart) {
                    eagerInstances.add(jobManagerFactory);
                }
                BeanDefinition keepServiceDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(KeepService.class), null, AppFactories.KEEP_SERVICE, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory keepServiceFactory = new SingleInstanceFactory(keepServiceDefinition);
                module.indexPrimaryType(keepServiceFactory);
                if (createdAtStart) {
                    eagerInstances.add(keepServiceFactory);
                }
                return;
            }
            // Factory definitions build a new instance on each resolution and are never added to
            // the eager set, whatever createdAtStart says.
            default: {
                Kind factory = Kind.Factory;
                BeanDefinition settingsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, AppFactories.WIDGET_SETTINGS, factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(settingsDefinition));
                BeanDefinition billingDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(BillingManager.class), null, BillingManagerFactory.INSTANCE, factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(billingDefinition));
                BeanDefinition viewModelDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, AppFactories.MAIN_VIEW_MODEL, factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(viewModelDefinition));
                return;
            }
        }
    }

    public final void accept(String value) {
        // The text is accepted without being used
    }

    /**
     * input is cast to the type each kind expects, so a wrong argument type throws ClassCastException
     */
    @Override
    public final Object invoke(Object input) {
        // Branches that produce no value return this single Unit value.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kinds 0, 2 and 5 to 8 require a String and hand it to accept, which ignores it;
                // kinds 1 and 3 take any input.
                accept((String) input);
                return unit;
            case 1:
                return unit;
            case 2:
                accept((String) input);
                return unit;
            case 3:
                return unit;
            // The converted number is discarded, so the cast is the only effect.
            case 4:
                ((Number) input).floatValue();
                return unit;
            case 5:
                accept((String) input);
                return unit;
            case 6:
                accept((String) input);
                return unit;
            case 7:
                accept((String) input);
                return unit;
            case 8:
                accept((String) input);
                return unit;
            // Kinds 9 to 11 all call defineModule, which switches on kind again to pick the
            // definitions.
            case 9:
                defineModule((Module) input);
                return unit;
            case 10:
                defineModule((Module) input);
                return unit;
            case 11:
                defineModule((Module) input);
                return unit;
            case 12:
                return matches(input);
            case 13:
                return quote((String) input);
            case 14:
                ((Number) input).longValue();
                return unit;
            case 15:
                return quote((String) input);
            case 16:
                return describe((MediaResource) input);
            case 17:
                return describe((MediaResource) input);
            // Returns the argument as an Integer, truncating a fractional number through intValue,
            // so 3.7 becomes 3. Both arms of the inner switch assign the same value.
            case 18: {
                int intValue = ((Number) input).intValue();
                Integer integer;
                switch (kind) {
                    case 18:
                        integer = intValue;
                        break;
                    default:
                        integer = intValue;
                        break;
                }
                return integer;
            }
            // Kind 19 gives the same result as kind 18.
            case 19: {
                int intValue = ((Number) input).intValue();
                Integer integer;
                switch (kind) {
                    case 18:
                        integer = intValue;
                        break;
                    default:
                        integer = intValue;
                        break;
                }
                return integer;
            }
            case 21:
                return matches(input);
            // Kind 22 returns its String argument unchanged; kind 25 returns any input unchanged,
            // without a cast.
            case 22: {
                String line = (String) input;
                return line;
            }
            case 25:
                return input;
            // The argument must be a Throwable, and the result is null rather than Unit.
            case 26: {
                Throwable error = (Throwable) input;
                return null;
            }
            default:
                // Kinds 20, 23, 24, 27 and 28 were library code that nothing here calls
                return unit;
        }
    }
}
