/*
 * Holds layout resource IDs as static int fields.
 */
package unnamed;

public abstract class LayoutIds {
    /**
     * The fields are not final, so the compiler does not inline these values into callers, and
     * each use reads the field's current value.
     */
    public static int custom_dialog = 2131427356;
    public static int notification_action = 2131427359;
    public static int notification_action_tombstone = 2131427360;
    public static int notification_template_custom_big = 2131427361;
    public static int notification_template_icon_group = 2131427362;
    public static int notification_template_part_chronometer = 2131427363;
    public static int notification_template_part_time = 2131427364;
    public static int zxing_barcode_scanner = 2131427369;
    public static int zxing_capture = 2131427370;
}
