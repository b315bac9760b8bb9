/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates into an app: it hands the lookups on to the app's own mapper. The app's mapper is
 * looked up by name, so that the runtime builds before the mapper joins the build.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            // Unlike the generated class, this loads the app's mapper reflectively and throws
            // IllegalStateException if the mapper is absent.
            addMapper((DataBinderMapper) Class.forName("com.peldera.myleadsanalytics.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's DataBinderMapperImpl is missing", e);
        }
    }
}
