/*
 * Starts the app by keeping itself and a settings object in static fields. It then loads the route
 * tables of two modules by reflection, registers every group they list with ARouter, and finally
 * initialises ARouter. getInstance and getModel return null until onCreate has run.
 */
package com.lm.yuanlingyu.base;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * The application. Hands the generated route groups to ARouter (its Gradle plug-in does this in a
 * normal build) and keeps the settings object.
 */
public class App extends Application {

    private static App instance;
    private static AppModel model;

    public static App getInstance() {
        return instance;
    }

    public static AppModel getModel() {
        return model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        model = new AppModel(this);
        registerRoutes();
        ARouter.init(this);
    }

    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // Each root's loadInto fills groups with a group name mapped to its group class.
        for (String root : new String[]{"com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"}) {
            try {
                ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
            } catch (ReflectiveOperationException e) {
                // A missing route table stops the app from starting, rather than leaving its
                // routes unreachable.
                throw new IllegalStateException("Route table missing: " + root, e);
            }
        }
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                // Each group class is built through its public no-argument constructor. Iterating
                // a HashMap registers the groups in no fixed order.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("Route group " + group.getKey(), e);
            }
        }
    }
}
