// Stand-in for androidx.fragment.app.Fragment (the androidx AAR can't reach the compile classpath here):
// the code only passes fragments along, so only the type is needed.
package androidx.fragment.app;

public class Fragment {
}
