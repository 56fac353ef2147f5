/*
 * Registers the app's generated mapper in this merged mapper, so DataBindingUtil lookups for the
 * app's layouts can reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name (the data-binding compiler writes it in an Android
 * build): the app's mapper, which brings in the common and settings mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvanex.picturewidget.DataBinderMapperImpl());
    }
}
