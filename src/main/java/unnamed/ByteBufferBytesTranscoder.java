/*
 * Glide transcoder that turns a decoded GifDrawable resource into a byte-array resource holding
 * the contents of the drawable's backing ByteBuffer.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import java.nio.ByteBuffer;

/**
 * Transcodes an animated image into the bytes of its backing buffer.
 */
public class ByteBufferBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Override
  public Resource<byte[]> transcode(
      Resource<GifDrawable> toTranscode,
      Options options) {
    GifDrawable data = toTranscode.get();
    ByteBuffer byteBuffer = data.getBuffer();
    // ByteBufferUtil.toBytes produces the array that the returned BytesResource wraps.
    byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);

    return new BytesResource(bytes);
  }
}
