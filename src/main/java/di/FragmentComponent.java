/*
 * Gives each screen fragment its Hilt component. ActivityComponentImpl's fragmentComponentBuilder
 * creates one per fragment around the shared app component. The entry-point interfaces it
 * implements let each screen fragment cast its component to its own injector type. It keeps no
 * state beyond that one reference.
 */
package di;

import category.CategoryComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import game.GameComponent;

import howtoplay.HowToPlayComponent;

import resultscreen.ResultFragmentEntryPoint;

import splashscreen.SplashEntryPoint;

import stagescreen.StageEntryPoint;

import taskscreen.TaskEntryPoint;

/**
 * One fragment's component. It is every fragment's injector, gives the fragment its view-model
 * factory, and reaches the app-wide objects through singletonComponent.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, CategoryComponent, GameComponent, HowToPlayComponent,
        ResultFragmentEntryPoint, SplashEntryPoint, StageEntryPoint, TaskEntryPoint {
    public final AppComponentImpl singletonComponent;

    public FragmentComponent(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Every fragment component answers with the app component's factory source, so fragments and
     * the activity get their view models the same way.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return singletonComponent.internalFactoryFactory();
    }
}
