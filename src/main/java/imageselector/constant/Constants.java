/*
 * String keys for selector options, such as maximum count and single mode, plus one numeric result
 * code.
 */
package imageselector.constant;

public interface Constants {

    String MAX_SELECT_COUNT = "max_select_count";

    String POSITION = "position";

    String IS_CONFIRM = "is_confirm";

    String IS_SINGLE = "is_single";

    String IS_TAKE_PHOTO = "isTakePhoto";

    String IS_3D_SCENES = "is3DScenes";

    int RESULT_CODE = 0x12;

}
