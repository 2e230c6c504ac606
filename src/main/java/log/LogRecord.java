package log;

import java.util.Date;

/**
 * Plain data holder for one log entry; all fields are public and start unset, so a null timestamp
 * or tag is possible.
 */
public class LogRecord {
    //应用进程ID
    public int processId;
    //创建时间戳
    public Date timestamp;
    //日志记录级别
    public int level;
    //记录用标签
    public String tag;
    //记录内容
    public String message;
}
