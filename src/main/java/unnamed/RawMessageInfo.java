/*
 * The schema info of a message: its default instance, the field layout and the field objects.
 */
package unnamed;

public final class RawMessageInfo {
    private final ProtoMessageBase defaultInstance;
    private final String info;
    private final Object[] objects;

    public RawMessageInfo(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
