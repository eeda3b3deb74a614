/*
 * A generated protocol buffer message. Each message class registers its default instance, and
 * dynamicMethod gives its schema info (3), a new instance (4) or a builder (5). No parser for the
 * schema exists here, so parsePartialFrom fails.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessageBase extends LiteMessage {
    private static final Map<Class<?>, ProtoMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase instance) {
        defaultInstances.put(type, instance);
    }

    public static ProtoMessageBase parsePartialFrom(ProtoMessageBase defaultInstance, CodedInputReader input,
            ExtensionRegistry registry) throws ProtoParseException {
        throw new ProtoParseException("Protocol message could not be parsed: no parser is available");
    }

    // Messages here have no required fields, so every message counts as initialized.
    public static void checkMessageInitialized(ProtoMessageBase message) throws ProtoParseException {
    }
}
