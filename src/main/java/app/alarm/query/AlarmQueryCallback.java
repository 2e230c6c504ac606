/*
 * Routes one asynchronous query result to AlarmQueryViewModel, with the kind fixed at construction
 * choosing the handler. Kind 0 passes the data on as a list of alarms. Any other kind passes it on
 * as a WatchQueryAllConfigResult with alarm info.
 */
package app.alarm.query;

import cn.calvomex.watchmvm.device.alarm.AlarmQueryViewModel;

import watch.data.ResultCallback;

import watchconfig.WatchQueryAllConfigResult;

import java.util.List;

public final class AlarmQueryCallback implements ResultCallback
{
    public final int kind;
    public final AlarmQueryViewModel viewModel;

    public AlarmQueryCallback(final AlarmQueryViewModel viewModel, final int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(final boolean success, final Object data)
    {
        switch (kind)
        {
            case 0:
                viewModel.onAlarmListResult(success, (List) data);
                break;
            default:
                viewModel.onAlarmInfoResult(success, (WatchQueryAllConfigResult) data);
                break;
        }
    }
}
