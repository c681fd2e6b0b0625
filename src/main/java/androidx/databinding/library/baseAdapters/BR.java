package androidx.databinding.library.baseAdapters;

/** The data-binding adapters library's variable ids (generated with the app's build): only _all, every property. */
public class BR {
  public static final int _all = 0;
}
