// Stand-in for a PermissionX type (renamed) named by the merged class dispatch/CallbackDispatcher; only the
// members it touches. The app builds none of the cases that reach it, so its work is not supported.
package permissionrequest;

public interface ChainTask {
}
