// Stand-in for Play Core app update: the AppUpdateManager interface (appupdate.UpdateManager implements it).
package J2;

public interface e_2 {
}
