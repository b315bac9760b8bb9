package unnamed;

import java.nio.ByteBuffer;

/**
 * Transcodes an animated image into the bytes of its backing buffer.
 */
public class ByteBufferBytesTranscoder implements Transcoder<AnimatedImage, byte[]> {
  /**
   * The load options are not read. The output depends only on the image's buffer.
   */
  @Override
  public Result2<byte[]> transcode(
      Result2<AnimatedImage> toTranscode,
      LoadOptions options) {
    AnimatedImage data = toTranscode.get();
    ByteBuffer byteBuffer = data.getBuffer();
    byte[] bytes = ByteBufferUtils.toBytes(byteBuffer);

    return new ByteArrayResult(bytes);
  }
}
