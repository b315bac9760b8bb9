/*
 * Abstract Glide RequestListener base that declares no members of its own.
 */
package unnamed;

import com.bumptech.glide.request.RequestListener;

public abstract class BaseRequestListener implements RequestListener {
}
