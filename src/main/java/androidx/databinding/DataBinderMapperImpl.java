/*
 * The constructor adds a single mapper, the one from the app's own package, to the merged set used
 * to look up bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data binding compiler generates it into an
 * app. It merges the app's mapper, which brings the library's own through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new dev.ayoub.quizgame.DataBinderMapperImpl());
    }
}
