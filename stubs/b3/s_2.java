// Stands in for DataTransport CCT's LogResponse (unserved; obfuscated name): the server's JSON reply,
// of which only nextRequestWaitMillis (a number or a numeric string) is read. m_2 is its value class.
package b3;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public abstract class s_2 {
    /** fromJson: parses the reply and closes the reader. */
    public static s_2 a(Reader reader) throws IOException {
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new m_2(json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
    }
}
