package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * Wraps a byte array as a Glide resource, so raw bytes can be passed through Glide's loading
 * pipeline.
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array throws a NullPointerException here, so later calls never see null.
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public int getSize() {
        // This is the array length in bytes. For example, a 2048-byte array reports 2048.
        return this.data.length;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    @NonNull
    public byte[] get() {
        // Returns the array held by this resource, not a copy, so changes made by the caller show
        // through.
        return this.data;
    }

    /**
     * Does nothing, so the array is released only when no reference to it remains.
     */
    @Override // com.bumptech.glide.load.engine.Resource
    public void recycle() {
    }
}
