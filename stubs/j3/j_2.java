// Stands in for DataTransport's Uploader (unserved; obfuscated name; j3.Uploader is the same class):
// i = its client health metrics store.
package j3;

import k3.c_2;

public class j_2 {
    public final c_2 i;

    public j_2(c_2 i) {
        this.i = i;
    }
}
