// Stand-in for the Play services activity recognition client (renamed package ya). ActivityTracker reaches its
// methods only by reflection, under names lost from this build, so the stand-in holds none.
package ya;

public class c_2 {
}
