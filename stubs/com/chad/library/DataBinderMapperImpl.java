package com.chad.library;

/**
 * Stand-in, in stubs/, for the generated mapper of the com.chad.library adapter library, which holds no binding
 * layouts: like the base adapters' mapper, it resolves nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
