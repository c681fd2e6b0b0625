package se.velrivik.pitch;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * The constructor argument only presizes storage; more entries can still be added.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(386);

}
