/*
 * Protocol-buffer message with two strings, a byte string, a long and a map from strings to
 * AttributeValue messages, exposed through read-only getters. A default instance is built and
 * registered when the class loads, and both parsing and the schema hooks use it. dynamicMethod is
 * the dispatch point the base class calls for schema info, new instances and builders.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SearchQuery extends ProtoMessageBase {
    private static final SearchQuery DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message schema.
    private int zzb;
    private long zzg;
    /**
     * Every field starts at an empty value rather than null, so each getter returns "", an empty
     * byte string, 0 or an empty map for an unset field.
     */
    private MapField zzh = MapField.EMPTY;
    private String zzd = "";
    private ByteString zze = ByteString.EMPTY;
    private String zzf = "";

    static {
        SearchQuery searchQuery = new SearchQuery();
        DEFAULT_INSTANCE = searchQuery;
        ProtoMessageBase.registerDefaultInstance(SearchQuery.class, searchQuery);
    }

    public static SearchQuery parseFrom(CodedInputReader input, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        // Parsing and the initialization check are separate steps, and the message is checked
        // before it is cast and returned.
        ProtoMessageBase message = ProtoMessageBase.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        ProtoMessageBase.checkMessageInitialized(message);
        return (SearchQuery) message;
    }

    public static SearchQuery getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int method) {
        // The argument is shifted down by one before it is matched: passing 3 gives 2 and the
        // schema info, 4 a new message, 5 a builder, and any other value null.
        int i = method - 1;
        if (i == 2) {
            Object[] objects = new Object[7];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            // The last schema entry describes the map field: string keys, message values and
            // AttributeValue as the default value.
            objects[6] = new MapEntryDescriptor(FieldKind.STRING, FieldKind.MESSAGE, AttributeValue.getDefaultInstance());
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new SearchQuery();
        }
        if (i != 4) {
            return null;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public final String getName() {
        return this.zzd;
    }

    public final ByteString getPayload() {
        return this.zze;
    }

    public final String getType() {
        return this.zzf;
    }

    public final long getTimestamp() {
        return this.zzg;
    }

    public final int getAttributesCount() {
        return this.zzh.size();
    }

    public final Map getAttributesMap() {
        // Callers get a read-only view, so the message's map cannot be changed through it.
        return Collections.unmodifiableMap(this.zzh);
    }
}
