/*
 * Runs one of three disconnect steps on a worker thread, chosen by the action code set in its
 * constructor. Action 2, from the listener constructor, tells a BleConnectListener that an address
 * disconnected. Action 0 tears down a device's connection inside a BluetoothHelper2. Action 1
 * waits, queues an action 0 task for the same device, waits again and then drops the bond. The
 * target and argument fields are stored as Object and cast to the types each action expects.
 */
package app.watch.dispatch;

import ble.BleConnectListener;
import ble.BleConnection;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;
import device.DeviceInfo;
import command.CommandManager;
import command.CommandResponseListener;
import logging.Logger2;
import packet.OutgoingPacket;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public final class DisconnectTask implements Runnable {
  public final int action;

  public final Object target;
  public final Object argument;
  public final boolean flag;

  /**
   * Action codes other than 0 and 1 reach the default branch, which expects a BleConnectListener
   * target and a String argument.
   */
  public DisconnectTask(BluetoothHelper2 paramBluetoothHelper2, DeviceInfo paramDeviceInfo, boolean paramBoolean, int paramInt) {
    this.action = paramInt;
    this.target = paramBluetoothHelper2;
    this.argument = paramDeviceInfo;
    this.flag = paramBoolean;
  }

  /**
   * Always action 2, carrying the listener, the address and the removeCallback flag passed on by
   * onBLEConnectionDisconnected.
   */
  public DisconnectTask(BleConnectListener paramBleConnectListener, String paramString, boolean paramBoolean) {
    this.action = 2;
    this.target = paramBleConnectListener;
    this.argument = paramString;
    this.flag = paramBoolean;
  }

  public final void run() {
    switch (this.action) {
      case 1:
        BluetoothHelper2 helper = (BluetoothHelper2)this.target;
        DeviceInfo  localDeviceInfo = (DeviceInfo)this.argument;
        boolean bool = this.flag;
        try {
          // An interrupted sleep is printed and the sequence carries on.
          TimeUnit.MILLISECONDS.sleep(500L);
        } catch (Exception localException3) {
          localException3.printStackTrace();
        }
        // The teardown runs as a separate task on the helper's executor, with the same device and
        // flag.
        helper.executor.submit(new DisconnectTask(helper, localDeviceInfo, bool, 0));
        try
        {
          TimeUnit.MILLISECONDS.sleep(500L);
        } catch (Exception localException2) {
          try {
            localException2.printStackTrace();
          } catch (Exception localException1) {
            localException1.printStackTrace();
            return;
          }
        }

        try {
          Logger2.log("");
          // Calls the device's cancelBondProcess and then removeBond methods by reflection; if a
          // lookup or call throws, the exception is printed and the remaining steps are skipped.
          Method localMethod1 = localDeviceInfo.bluetoothDevice.getClass().getMethod("cancelBondProcess", new Class[0]);
          localMethod1.setAccessible(true);
          localMethod1.invoke(localDeviceInfo.bluetoothDevice, new Object[0]);

          Method localMethod2 = localDeviceInfo.bluetoothDevice.getClass().getMethod("removeBond", new Class[0]);
          localMethod2.setAccessible(true);
          localMethod2.invoke(localDeviceInfo.bluetoothDevice, new Object[0]);
        } catch (Exception localException) {
          localException.printStackTrace();
        }

        return;
      case 0:
        BluetoothHelper2 bluetoothHelper;
        bluetoothHelper = (BluetoothHelper2)this.target;
        DeviceInfo  paramDeviceInfo = (DeviceInfo)this.argument;
        boolean paramBoolean = this.flag;
        bluetoothHelper.connectionLock.lock();
        // Removing the entry under connectionLock means later sendData calls for this address find
        // no connection.
        BleConnection connection = bluetoothHelper.connections.remove(paramDeviceInfo.address);
        if (connection != null) {
          synchronized (connection) {
            connection.packListeners.remove(bluetoothHelper);
          }

          // When the flag is set, one command packet is sent to the device before the connection
          // is marked closing and closed.
          if (paramBoolean) {
            CommandManager commandManager;
            // Creates the shared CommandManager lazily under its class monitor, so concurrent
            // tasks share one instance.
            synchronized (CommandManager.class) {
              if (CommandManager.instance == null) {
                CommandManager.instance = new CommandManager();
              }
              commandManager = CommandManager.instance;
            }
            DeviceInfo deviceInfo = connection.device;

            OutgoingPacket packet = new OutgoingPacket();

            YFWatchDataPack pack = packet.packet;
            pack.type = 37;
            pack.id = 84;
            pack.payload = new byte[0];
            packet.listener = new CommandResponseListener(commandManager,packet);
            BluetoothHelper2.getInstance().sendData(deviceInfo,packet);

            connection.closing = true;
          }
          connection.onDisconnected(true);
          bluetoothHelper.dataListeners.remove(paramDeviceInfo.address);
        }
        // The connect callback is removed even when no connection existed for the address.
        bluetoothHelper.connectCallbacks.remove(paramDeviceInfo.address);
        bluetoothHelper.connectionLock.unlock();
        break;
      default:
        ((BleConnectListener)this.target).onBLEConnectionDisconnected((String)this.argument, this.flag);
    }
  }

}
