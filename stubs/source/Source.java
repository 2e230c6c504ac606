// Stand-in for greenDAO's AbstractDaoSession under the name the copied greenDAO async shell task/queue/TaskBridge
// takes; TaskBridge keeps nothing of it (it only starts a TaskWorker).
package source;

public interface Source {
}
