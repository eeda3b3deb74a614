/*
 * Handles protobuf-lite unknown fields. getUnknownFields gives a message its own mutable store,
 * and parseField reads one field into a store according to its wire type, recursing into groups.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldSets {

    public static UnknownFieldStore getUnknownFields(Object object) {
        UnknownFieldStore unknownFields = ((LiteMessage) object).unknownFields;
        // The shared DEFAULT is replaced on this message by a fresh mutable store of capacity 8,
        // so later stores into the result stay with this message.
        if (unknownFields == UnknownFieldStore.DEFAULT) {
            int[] tags = new int[8];
            Object[] objects = new Object[8];
            UnknownFieldStore newInstance = new UnknownFieldStore(0, tags, objects, true);
            ((LiteMessage) object).unknownFields = newInstance;
            return newInstance;
        }
        return unknownFields;
    }

    public static boolean parseField(int recursionDepth, FieldReader reader, Object object) throws IOException {
        CodedInput input = reader.input;
        int fieldTag = reader.tag;
        // The tag holds the wire type in its low three bits and the field number above them. For
        // example, tag 26 gives field 3 and wire type 2.
        int fieldNumber = fieldTag >>> 3;
        int wireType = fieldTag & 7;
        // Each branch stores the value under a tag rebuilt from the field number and the wire
        // type, which equals the tag just read.
        if (wireType == 0) {
            reader.requireWireType(0);
            long value = input.readInt64();
            ((UnknownFieldStore) object).storeField(fieldNumber << 3, value);
            return true;
        }
        if (wireType == 1) {
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFieldStore) object).storeField((fieldNumber << 3) | 1, value);
            return true;
        }
        if (wireType == 2) {
            ByteChunk val = reader.readBytes();
            ((UnknownFieldStore) object).storeField(2 | (fieldNumber << 3), val);
            return true;
        }
        switch (wireType) {
            case 3:
                int[] tags = new int[8];
                Object[] values = new Object[8];
                UnknownFieldStore entries = new UnknownFieldStore(0, tags, values, true);
                // The group must close with a tag that has the same field number and wire type 4;
                // for field 3 that tag is 28.
                int endGroupTag = (fieldNumber << 3) | 4;
                int deeper = recursionDepth + 1;
                // Nesting of 100 levels or more is refused, which bounds the recursion.
                if (deeper >= 100) {
                    throw new InvalidProtoException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                // Reads inner fields until the reader reports Integer.MAX_VALUE as the field
                // number, or until an inner call reads an end-group tag and returns false.
                // reader.tag then holds the tag that stopped the loop.
                while (reader.getFieldNumber() != Integer.MAX_VALUE && parseField(deeper, reader, entries)) {
                }
                if (endGroupTag != reader.tag) {
                    throw new InvalidProtoException("Protocol message end-group tag did not match expected tag.");
                }
                // The finished group store is made immutable before the parent stores it.
                if (entries.mutable) {
                    entries.mutable = false;
                }
                ((UnknownFieldStore) object).storeField((fieldNumber << 3) | 3, entries);
                return true;
            case 4:
                // Returning false tells the caller, which may be the group loop above, that an
                // end-group tag was read.
                return false;
            case 5:
                reader.requireWireType(5);
                int value = input.readFixed32();
                ((UnknownFieldStore) object).storeField((fieldNumber << 3) | 5, value);
                return true;
            default:
                // Wire types 6 and 7 are rejected.
                throw InvalidProtoException.invalidWireType();
        }
    }
}
