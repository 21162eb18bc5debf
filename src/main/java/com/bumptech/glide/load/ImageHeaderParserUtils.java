/*
 * Finds an image's orientation or type by trying each header parser in list order on one stream,
 * stopping at the first that gives an answer. The stream is marked once up front and reset after
 * every parser in a finally block, so each parser starts reading at the same byte even if the one
 * before it threw.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import streams.RecyclableBufferedInputStream;

import pool.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderParserUtils {

  /**
   * 判断图片的方向。
   *
   * @return 旋转方向code,若未判断出则返回-1.
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is,
      @NonNull ArrayPool byteArrayPool
  ) throws IOException {
    // A null stream yields -1 without consulting any parser.
    if (is == null) {
      return -1;
    }


    //利用RecyclableBufferedInputStream解决输入流is无法mark的问题
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // 标记inputStream的一个位置，其位置不超过{@code readlimit}（5 MB）
    is.mark(5242880);

    // Stays -1 when the list is empty or every parser returns -1.
    int result = -1;
    // 循环获取各种类型Parser返回的orientation
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        result = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Runs even when the parser throws, so the stream is back at the mark before the exception
        // leaves.
        is.reset();
      }
      // 如果找到了，则不再继续循环
      if (result != -1) {
        break;
      }
    }
    return result;
  }

  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull ArrayPool byteArrayPool
  ) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    //利用RecyclableBufferedInputStream解决输入流is无法mark的问题
    final InputStream toUse;
    if (!is.markSupported()) {
      toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toUse = is;
    }
    //标记inputStream的一个位置，其位置不超过{@code readlimit}（5 MB）
    toUse.mark(5242880);

    ImageHeaderParser.ImageType result;
    // 循环获取各种类型Parser返回的type
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        result = parser.getType(toUse);
      } finally {
        toUse.reset();
      }
      // 如果找到了，则不再继续循环
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        // Returns the first type that is not UNKNOWN; later parsers never see the stream.
        return result;
      }
    }

    // 都没找到
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
