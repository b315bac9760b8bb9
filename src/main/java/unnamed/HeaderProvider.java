package unnamed;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import java.util.Collections;
import java.util.Map;

/**
 * 提供默认的http header
 */
public interface HeaderProvider {
    /**
     * 空http header
     * @deprecated
     */
    @Deprecated
    HeaderProvider EMPTY = new HeaderProvider() {

        @Override
        public Map<String, String> getHeaders() {
            // Collections.emptyMap is shared and immutable, so a caller that tries to add headers
            // to it gets UnsupportedOperationException.
            return Collections.emptyMap();
        }

    };

    /**
     * 默认http header，由 {@link LazyHeaders.Builder} 构建
     */
    Headers DEFAULT_HEADERS = new LazyHeaders.Builder().build();

    /**
     * 返回所需的http header
     *
     * @return 包含http header的 Map
     */
    Map<String, String> getHeaders();
}
