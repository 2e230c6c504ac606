/*
 * Wraps a remote-generator manager behind static methods, turning its blocking calls and listener
 * callbacks into values posted on static MutableLiveData fields that the UI observes. init must
 * run before anything else, because every other method goes through the static generator. Brand
 * and remote lists are fetched as JSON on background threads, parsed with Gson, sorted and posted.
 * Generation, card-info reading, field-strength, function-toggle and virtual-key operations each
 * install a fresh listener on the generator and then issue the command, so the generator's replies
 * reach observers through the shared LiveData fields. postValue is used throughout, so callbacks
 * from any thread can publish and observers receive the latest value on the main thread.
 */
package cn.calvomex.www.carkeygenerator.carkey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothDataExchangerImp;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;
import cn.calvomex.www.carkeygenerator.carkey.fieldstrength.FieldStrengthOptionResult;
import cn.calvomex.www.carkeygenerator.carkey.functiontoggle.FunctionToggleOptionResult;
import cn.calvomex.www.carkeygenerator.carkey.generate.CarKeyGeneratorState;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;
import cn.calvomex.www.carkeygenerator.carkey.info.SmartCardInfoRead;
import cn.calvomex.www.carkeygenerator.carkey.keyvalue.ReadCarKeyValueResult;
import cn.calvomex.www.carkeygenerator.carkey.virtualkey.VirtualKeyOptionResult;

import com.example.kydzremotegenerator.callback.GeneratorListener;
import com.example.kydzremotegenerator.callback.OperateListener;
import com.example.kydzremotegenerator.callback.ReadInfoListener;
import com.example.kydzremotegenerator.callback.ReadParamCallback;
import com.example.kydzremotegenerator.callback.RestoreParamCallback;
import com.example.kydzremotegenerator.callback.WriteParamCallback;
import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.PkeRemote;
import com.example.kydzremotegenerator.entity.brandInfo.KYBrand;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;
import com.example.kydzremotegenerator.model.RemoteGeneratorManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

/**
 * 提供给调用方的接口
 */
public class CarKeySDK
{
	//图片服务器地址
	public static final String PIC_URL = "http://pictures.example:8188/update/pic/";
	/**
	 * Holds the context given to init for the life of the process, which is why the static-field
	 * lint warning is suppressed.
	 */
	@SuppressLint("StaticFieldLeak")
	private static Context ctx;
	/**
	 * Assigned only by init; it stays null until then, so calling any other method first throws
	 * NullPointerException.
	 */
	public static RemoteGeneratorManager generator;
	//所有品牌列表
	public static MutableLiveData<List<Brand>> brandList = new MutableLiveData<>(null);
	//搜索到的品牌列表
	public static MutableLiveData<List<Brand>> searchBrandList = new MutableLiveData<>(new ArrayList<>(0));

	/**
	 * Remotes of the requested brand, each wrapped in a PkeRemoteWrapper and sorted by brand; null
	 * until loadRemoteList first posts.
	 */
	public static MutableLiveData<List<PkeRemoteWrapper>> remoteList = new MutableLiveData<>(null);
	//当前选中的PKE生成遥控器信息
	public static MutableLiveData<PkeRemoteWrapper> remote = new MutableLiveData<>(null);

	/**
	 * Latest generation progress, success or error. It is reset to null at start and at stop, so
	 * observers can tell a fresh run from a stale result.
	 */
	public final static MutableLiveData<CarKeyGeneratorState> carKeyGenerateState = new MutableLiveData<>(null);

	/**
	 * Label/value rows built from the card's config and basic info. Null means nothing was read
	 * yet or reading was stopped; an empty list means no config arrived.
	 */
	public final static MutableLiveData<List<SmartCardInfoRead.InfoItem>> smartCardInfoListRead = new MutableLiveData<>(null);

	/**
	 * These results are posted by startFieldStrengthOption, the operate listener and the generator
	 * listener respectively.
	 */
	public final static MutableLiveData<FieldStrengthOptionResult> fieldStrengthOptionResult = new MutableLiveData<>(null);
	public final static MutableLiveData<FunctionToggleOptionResult> functionToggleOptionResult = new MutableLiveData<>(null);
	public final static MutableLiveData<VirtualKeyOptionResult> virtualKeyOptionResult = new MutableLiveData<>(null);
	public final static MutableLiveData<ReadCarKeyValueResult> readCarKeyValueResult = new MutableLiveData<>(null);
	/**
	 * Set to true or false by the switch-key callbacks of whichever generator listener is
	 * installed.
	 */
	public final static MutableLiveData<Boolean> updateCarKeyValueResult = new MutableLiveData<>(null);

	/**
	 * Most recent operate listener; each operateFunctionToggle or virtualKeyOption replaces it, so
	 * error reports carry only the last request's target and option.
	 */
	private static CayKeyOperatorListener cayKeyOperatorListener;

	/**
	 * 初始化
	 */
	public static void init(Context ctx)
	{
		// Must be called before any other method; the manager instance obtained here is shared by
		// every call that follows.
		CarKeySDK.ctx = ctx;
		generator = RemoteGeneratorManager.getInstance(ctx);
	}

	/**
	 * 设置数据交换对象
	 *
	 * @param exchanger 数据交换对象(单例)
	 */
	public static void setDataExchanger(BluetoothDataExchangerImp exchanger)
	{
		// startGenerate and startReadCardInfo set the exchanger to
		// BluetoothDataExchangerImp.getInstance() again themselves.
		generator.setmDataExchanger(exchanger);
	}

	/**
	 * 设备搜索品牌
	 *
	 * @param b 品牌名称
	 */
	public static void searchBrand(String b)
	{
		// 放在子线程执行
		new Thread(() -> runSearchBrand(b)).start();
	}

	/**
	 * Blocks the calling thread; searchBrand wraps it in a new thread. A null or empty search
	 * result posts an empty list, so searchBrandList never receives null from here. Each KYBrand
	 * is reduced to its brand field.
	 */
	public static void runSearchBrand(String b)
	{
		List<KYBrand> kyBrands = generator.searchForBrandsAndRemotes(b);

		// debug 打印结果
		Log.d("loglog", "searchBrand " + b + ":  " + (kyBrands == null ? "null" : String.valueOf(kyBrands.size())));

		if (kyBrands == null || kyBrands.size() == 0)
		{
			searchBrandList.postValue(new ArrayList<>(0));
			return;
		}

		List<Brand> brands = new ArrayList<>(kyBrands.size());
		for (KYBrand kyBrand : kyBrands)
		{
			brands.add(kyBrand.brand);
		}
		searchBrandList.postValue(brands);
	}

	/**
	 * 加载品牌
	 */
	public static void getAllBrand(int what)
	{
		// what selects the set: 0 all, 1 China, 2 American, 3 Asia, 4 Europe; any other value
		// falls through to the "other" set, e.g. what=7 calls getAllOtherBrand.
		new Thread(() ->
		{
			String allJson;
			if (what == 0)//获取所有
			{
				allJson = generator.getAllBrand();
			}
			else if (what == 1)//获取国产
			{
				allJson = generator.getAllChinaBrand();
			}
			else if (what == 2)//获取美系
			{
				allJson = generator.getAllAmericanBrand();
			}
			else if (what == 3)//获取亚洲
			{
				allJson = generator.getAllAsiaBrand();
			}
			else if (what == 4)//获取欧洲
			{
				allJson = generator.getAllEuropeBrand();
			}
			else//获取其他
			{
				allJson = generator.getAllOtherBrand();
			}
			// Gson returns null for a null or empty JSON string; an empty list is used instead.
			List<Brand> brands = new Gson().fromJson(allJson, new TypeToken<List<Brand>>()
			{
			}.getType());
			if (brands == null)
			{
				brands = new ArrayList<>(0);
			}

			Logger2.debug("List<Brand>.size()=" + brands.size());
			// Sorted in place by English name before posting, using compareBrandByEnName.
			Collections.sort(brands, CarKeySDK::compareBrandByEnName);
			brandList.postValue(brands);

		}).start();
	}

	/**
	 * 加载该品牌下所有遥控器,就是车型
	 */
	public static void getAllRemote(String enName)
	{
		// Runs loadRemoteList on a new thread so the blocking generator call stays off the
		// caller's thread.
		new Thread(() -> loadRemoteList(enName)).start();
	}

	/**
	 * 加载该品牌下所有遥控器,就是车型
	 */
	public static void loadRemoteList(String brandName)
	{
		String allRemote;
		// A null or empty brand name loads the remotes of every brand.
		if (TextUtils.isEmpty(brandName))
		{
			allRemote = generator.getAllRemote();
		}
		else
		{
			allRemote = generator.getAllRemote(brandName);
		}

		List<PkeRemote> pkeRemotes = new Gson().fromJson(allRemote, new TypeToken<List<PkeRemote>>()
		{
		}.getType());
		if (pkeRemotes == null)
		{
			pkeRemotes = new ArrayList<>(0);
		}

		// Collections.sort is stable, so remotes of the same brand keep the order they had in the
		// JSON.
		Collections.sort(pkeRemotes, CarKeySDK::compareRemoteByBrand);

		// Each remote gets a fresh wrapper; only its remote field is set here.
		List<PkeRemoteWrapper> newList = new LinkedList<>();
		for (PkeRemote pkeRemote : pkeRemotes)
		{
			PkeRemoteWrapper wrapper = new PkeRemoteWrapper();
			wrapper.remote = pkeRemote;

			newList.add(wrapper);
		}
		remoteList.postValue(newList);
	}

	/**
	 * 开始生成
	 */
	public static void startGenerate(String picResult)
	{
		// Order matters: pending Bluetooth data is cleared and the old state reset before the
		// exchanger and a new listener are bound, and both are bound before the start command, so
		// every callback from this run reaches carKeyGenerateState.
		BluetoothHelper.clearDataSend();

		carKeyGenerateState.postValue(null);

		generator.setmDataExchanger(BluetoothDataExchangerImp.getInstance());
		generator.setGeneratorListener(buildGeneratorListener());
		generator.startGenerate(picResult);
	}



	/**
	 * 停止生成车钥匙，清除回调
	 */
	public static void stopGenerate()
	{
		Logger2.debug("called");
		// Only detaches the listener and clears the posted state; no generator command is issued
		// here.
		generator.setGeneratorListener(null);
		carKeyGenerateState.postValue(null);
	}

	/**
	 * Builds a new anonymous listener on each call; startGenerate and readKeyValueConfigs both use
	 * it. It routes generation callbacks to carKeyGenerateState, key-map reads to
	 * readCarKeyValueResult and key switches to updateCarKeyValueResult.
	 */
	private static GeneratorListener buildGeneratorListener()
	{
		return new GeneratorListener()
		{
			@Override
			public void OnSuccess()
			{
				Logger2.debug("called");
				// Each callback posts a new state object carrying only its own fields, so a
				// progress update replaces any earlier success or error value.
				carKeyGenerateState.postValue(new CarKeyGeneratorState().setGenerateSuccess(true));
			}

			@Override
			public void OnError(String s)
			{
				Logger2.debug("called: " + s);
				carKeyGenerateState.postValue(new CarKeyGeneratorState().setGenerateError(true)
						.setErrorText(s));
			}

			@Override
			public void OnStepProcess(String s, int i)
			{
				Logger2.debug("called: s=" + s + ", i=" + i);
				carKeyGenerateState.postValue(new CarKeyGeneratorState()
						.setGenerateProcessText(s)
						.setGenerateProcessInt(i));
			}

			@Override
			public void OnReadKeyMap(HashMap<String, String> map)
			{
				Logger2.debug("called: " + map);
				ReadCarKeyValueResult carKeyValueResult = new ReadCarKeyValueResult();
				// Success requires a non-null, non-empty map. The config is copied into a
				// LinkedHashMap, which keeps the map's iteration order as it stood at copy time.
				carKeyValueResult.success = map != null && !map.isEmpty();
				if (carKeyValueResult.success)
				{
					carKeyValueResult.config = new LinkedHashMap<>(map);
				}
				readCarKeyValueResult.postValue(carKeyValueResult);
			}

			@Override
			public void OnReadKeyMapFail()
			{
				Logger2.debug("called");
				// Posts a default-constructed result; success and config are not set here.
				readCarKeyValueResult.postValue(new ReadCarKeyValueResult());
			}

			@Override
			public void OnSwitchKeySuccess()
			{
				Logger2.debug("called");
				updateCarKeyValueResult.postValue(true);
			}

			@Override
			public void OnSwitchKeyFail()
			{
				Logger2.debug("called");
				updateCarKeyValueResult.postValue(false);
			}
		};
	}

	/**
	 * Binds the exchanger and a fresh listener, then requests the info. Results arrive through
	 * readSlaveBasic and readSlaveConfig.
	 */
	public static void startReadCardInfo()
	{
		generator.setmDataExchanger(BluetoothDataExchangerImp.getInstance());
		generator.setmReadInfoListener(buildReadCardInfoListener());
		generator.getRemoteInfo();
	}

	/**
	 * 停止读取卡的infolistener
	 * 先调用{@link #startReadCardInfo()}才有效
	 */

	public static void stopReadCardInfo()
	{
		// Detaching the listener and posting null returns observers to the "nothing read" state.
		generator.setmReadInfoListener(null);
		smartCardInfoListRead.postValue(null);
	}

	private static ReadInfoListener buildReadCardInfoListener()
	{
		return new ReadInfoListener()
		{
			// Per-listener holder written by the callbacks and read by the builder thread.
			private final SmartCardInfoRead infoRead = new SmartCardInfoRead();

			@Override
			public void readSlaveConfig(KYSlaveConfig kySlaveConfig)
			{
				// Only the config callback triggers building. Basic info appears in the list only
				// if readSlaveBasic set it before the builder thread reads it.
				Logger2.debug("called: " + kySlaveConfig);
				infoRead.slaveConfig = kySlaveConfig;

				// 在子线程中生成信息列表
				new Thread(this::buildInfoItems).start();
			}

			@Override
			public void readSlaveBasic(KYSlaveBasic kySlaveBasic)
			{
				Logger2.debug("called: " + kySlaveBasic);
				infoRead.slaveBasic = kySlaveBasic;
			}

			// runs in other thread
			private void buildInfoItems()
			{
				LinkedList<SmartCardInfoRead.InfoItem> list = new LinkedList<>();

				// Without a config, an empty list is posted rather than null.
				if (infoRead.slaveConfig == null)
				{
					smartCardInfoListRead.postValue(list);
					return;
				}

				SmartCardInfoRead.InfoItem boardIdItem = new SmartCardInfoRead.InfoItem("boardId", infoRead.slaveConfig.getBoardId());
				SmartCardInfoRead.InfoItem keyMapItem = new SmartCardInfoRead.InfoItem("keyMap ", infoRead.slaveConfig.getKeyMap());
				SmartCardInfoRead.InfoItem qfactItem = new SmartCardInfoRead.InfoItem("qfact ", infoRead.slaveConfig.getQfact());
				// The power level is concatenated with an empty string to turn it into text.
				SmartCardInfoRead.InfoItem powerLevelItem = new SmartCardInfoRead.InfoItem("powerLevel  ", "" + infoRead.slaveConfig.getPowerLevel());
				SmartCardInfoRead.InfoItem uuidItem = new SmartCardInfoRead.InfoItem("uuid  ", infoRead.slaveConfig.getUuid());
				SmartCardInfoRead.InfoItem serialItem = new SmartCardInfoRead.InfoItem("serial ", infoRead.slaveConfig.getSerial());

				// Without basic info, only the six config rows are posted.
				if (infoRead.slaveBasic == null)
				{
					// slaveBasic == null,只显示部分
					list.add(boardIdItem);
					list.add(keyMapItem);
					list.add(qfactItem);
					list.add(powerLevelItem);
					list.add(uuidItem);
					list.add(serialItem);

					smartCardInfoListRead.postValue(list);
					return;
				}

				SmartCardInfoRead.InfoItem kydz02BootVersionItem = new SmartCardInfoRead.InfoItem("kydz02BootVersion", infoRead.slaveBasic.getKydz02BootVersion());
				SmartCardInfoRead.InfoItem bootVersionItem = new SmartCardInfoRead.InfoItem("bootVersion", infoRead.slaveBasic.getBootVersion());
				SmartCardInfoRead.InfoItem pkeTypeItem = new SmartCardInfoRead.InfoItem("pkeType", infoRead.slaveBasic.getPkeType());
				SmartCardInfoRead.InfoItem pkeVersionItem = new SmartCardInfoRead.InfoItem("pkeVersion", infoRead.slaveBasic.getPkeVersion());
				SmartCardInfoRead.InfoItem immoTypeItem = new SmartCardInfoRead.InfoItem("immoType", infoRead.slaveBasic.getImmoType());
				SmartCardInfoRead.InfoItem immoVersionItem = new SmartCardInfoRead.InfoItem("immoVersion", infoRead.slaveBasic.getImmoVersion());
				SmartCardInfoRead.InfoItem ideItem = new SmartCardInfoRead.InfoItem("ide", infoRead.slaveBasic.getIde());
				SmartCardInfoRead.InfoItem slaveZoneItem = new SmartCardInfoRead.InfoItem("slaveZone", infoRead.slaveBasic.getSlaveZone());

				// With basic info the list has 14 rows: ide and slaveZone, boardId and keyMap, the
				// six version/type rows, then qfact, powerLevel, uuid and serial.
				list.add(ideItem);
				list.add(slaveZoneItem);

				list.add(boardIdItem);
				list.add(keyMapItem);

				list.add(kydz02BootVersionItem);
				list.add(bootVersionItem);
				list.add(pkeTypeItem);
				list.add(pkeVersionItem);
				list.add(immoTypeItem);
				list.add(immoVersionItem);

				list.add(qfactItem);
				list.add(powerLevelItem);
				list.add(uuidItem);
				list.add(serialItem);
				smartCardInfoListRead.postValue(list);
			}
		};
	}

	/**
	 * 撤档场强选项
	 *
	 * @param optionResult 选项类型:read(0),reset(1),write(2)<br>
	 *                     数值,失败时为failValue<br>
	 *                     boolean,success为true标识读取成功或者更新成功<br>
	 */
	public static void startFieldStrengthOption(FieldStrengthOptionResult optionResult)
	{
		Logger2.debug("" + optionResult);
		// Per the option codes above: 0 reads, 2 writes, 1 resets; any other value is only logged
		// and nothing is posted. The caller's own optionResult object is mutated and posted in
		// every case.
		if (optionResult.option == 0)
		{
			generator.readSlaveSignalStrengthValue(new ReadParamCallback()
			{
				@Override
				public void didReadSignalStrengthValue(float value)
				{
					Logger2.debug("" + value);
					optionResult.success = true;
					// Math.round(float) rounds to the nearest int, with halves going up: 12.5
					// becomes 13 and -2.5 becomes -2.
					optionResult.value = Math.round(value);
					fieldStrengthOptionResult.postValue(optionResult);
				}

				@Override
				public void didFail(int failValue)
				{
					Logger2.debug("" + failValue);
					optionResult.success = false;
					// On failure, value holds the fail code, so observers must check success
					// before reading value as a strength.
					optionResult.value = failValue;
					fieldStrengthOptionResult.postValue(optionResult);
				}
			});
		}
		else if (optionResult.option == 2)
		{
			// The requested value is sent; on success it is overwritten with the rounded value the
			// callback reports.
			generator.updateSlaveSignalStrengthValue(optionResult.value, new WriteParamCallback()
			{
				@Override
				public void updateSlaveSignalStrengthValue(float value)
				{
					Logger2.debug("" + value);
					optionResult.success = true;
					optionResult.value = Math.round(value);
					fieldStrengthOptionResult.postValue(optionResult);
				}

				@Override
				public void didFail(int failValue)
				{
					Logger2.debug("" + failValue);
					optionResult.success = false;
					optionResult.value = failValue;
					fieldStrengthOptionResult.postValue(optionResult);
				}
			});
		}
		else if (optionResult.option == 1)
		{
			generator.resetSlaveSignalStrengthValue(new RestoreParamCallback()
			{
				@Override
				public void didResetSlaveSignalStrengthValue(float value)
				{
					Logger2.debug("" + value);
					optionResult.success = true;
					optionResult.value = Math.round(value);
					fieldStrengthOptionResult.postValue(optionResult);
				}

				@Override
				public void didFail(int failValue)
				{
					Logger2.debug("" + failValue);
					optionResult.success = false;
					optionResult.value = failValue;
					fieldStrengthOptionResult.postValue(optionResult);
				}
			});
		}
		else
		{
			Logger2.error("error option: " + optionResult.option);
		}
	}

	/**
	 * @param target {@link CarKeyConstant#TARGET_PKE},{@link CarKeyConstant#TARGET_IMMO}
	 * @param option <br>
	 *               {@link CarKeyConstant#OPTION_PKE_READ},
	 *               {@link CarKeyConstant#OPTION_PKE_CLOSE},
	 *               {@link CarKeyConstant#OPTION_PKE_OPEN}<br>
	 *               or<br>
	 *               {@link CarKeyConstant#OPTION_IMMO_READ},
	 *               {@link CarKeyConstant#OPTION_IMMO_CLOSE},
	 *               {@link CarKeyConstant#OPTION_IMMO_OPEN}
	 */
	public static void operateFunctionToggle(byte target, byte option)
	{
		// The request's target and option are kept in the listener so that OnOperateError can
		// report which request failed.
		cayKeyOperatorListener = new CayKeyOperatorListener();
		cayKeyOperatorListener.targetType = target;
		cayKeyOperatorListener.operatorType = option;
		generator.setOperateListener(cayKeyOperatorListener);
		generator.operateSmart(target, option);
	}

	/**
	 * The constructor is private, so instances come only from this class. Each result callback
	 * posts fixed target and option codes together with the state it received, whatever the
	 * request was.
	 */
	public static class CayKeyOperatorListener implements OperateListener
	{
		private byte targetType;
		private byte operatorType;

		private CayKeyOperatorListener()
		{
		}

		@Override
		public void OnReadPkeResult(byte pkeState)
		{
			Logger2.debug("state: " + pkeState);
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget((byte) 2)
					.setOption((byte) -1)
					.setState(pkeState));
		}

		@Override
		public void OnClosePkeResult(byte pkeState)
		{
			Logger2.debug("state: " + pkeState);
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget((byte) 2)
					.setOption((byte) 0)
					.setState(pkeState));
		}

		@Override
		public void OnOpenPkeResult(byte pkeState)
		{
			Logger2.debug("state: " + pkeState);
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget((byte) 2)
					.setOption((byte) 7)
					.setState(pkeState));
		}

		@Override
		public void OnKeyEvent(byte keyCode, byte keyState)
		{
			Logger2.debug("code=" + keyCode + ", action=" + keyState);
			// Adding 256 and taking the remainder turns a signed byte into 0..255, e.g. -1 becomes
			// 255 and 5 stays 5.
			virtualKeyOptionResult.postValue(new VirtualKeyOptionResult()
					.setKeyCode((keyCode + 256) % 256)
					.setKeyAction((keyState + 256) % 256));
		}

		@Override
		public void OnReadImmoResult(byte immoState)
		{
			Logger2.debug("state: " + immoState);
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget((byte) 3)
					.setOption((byte) 0)
					.setState(immoState));
		}

		@Override
		public void OnCloseImmoResult(byte immoState)
		{
			Logger2.debug("state: " + immoState);
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget((byte) 3)
					.setOption((byte) 1)
					.setState(immoState));
		}

		@Override
		public void OnOpenImmoResult(byte immoState)
		{
			Logger2.debug("state: " + immoState);
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget((byte) 3)
					.setOption((byte) 2)
					.setState(immoState));
		}

		@Override
		public void OnOperateError(byte target, byte errState)
		{
			Logger2.error("target: " + target + ", error: " + errState);
			// Reports the target and option stored from the request rather than the target the
			// callback received. For listeners created by virtualKeyOption both are 0, the byte
			// default.
			functionToggleOptionResult.postValue(new FunctionToggleOptionResult()
					.setTarget(targetType)
					.setOption(operatorType)
					.setError(errState));
		}
	}

	/**
	 * @param keyCode   CarKeyConstant.KEY_CODE_LOCK,CarKeyConstant.KEY_CODE_UNLCOK,CarKeyConstant.KEY_CODE_ALARM
	 * @param keyAction CarKeyConstant.KEY_ACTION_PUSH,CarKeyConstant.KEY_ACTION_LONG_PUSH,CarKeyConstant.KEY_ACTION_SYNC
	 */
	public static void virtualKeyOption(int keyCode, int keyAction)
	{
		// Installs a listener without target or option. The casts keep only the low 8 bits, e.g.
		// 300 becomes 44.
		cayKeyOperatorListener = new CayKeyOperatorListener();
		generator.setOperateListener(cayKeyOperatorListener);
		generator.keyEvent((byte) keyCode, (byte) keyAction);
	}

	/**
	 * 读取子卡配置
	 */
	public static void readKeyValueConfigs()
	{
		// Replaces any listener installed by startGenerate with a new one of the same kind; the
		// result arrives through OnReadKeyMap or OnReadKeyMapFail.
		generator.setGeneratorListener(buildGeneratorListener());
		generator.readBoardInfo();
	}

	/**
	 * 更新子卡配置
	 */
	public static void updateKeyValueConfigs(HashMap<String, String> newCfgs)
	{
		// No listener is installed here, so updateCarKeyValueResult is posted only through a
		// generator listener bound earlier by readKeyValueConfigs or startGenerate.
		generator.switchKeyCode(newCfgs);
	}

	/**
	 * Case-sensitive lexicographic order, so "Zeta" sorts before "audi"; a null English name on o1
	 * throws NullPointerException inside the sort.
	 */
	public static int compareBrandByEnName(Brand o1, Brand o2)
	{
		return o1.getEnName().compareTo(o2.getEnName());
	}

	/**
	 * Same case-sensitive order on the brand string, used by loadRemoteList.
	 */
	public static int compareRemoteByBrand(PkeRemote o1, PkeRemote o2)
	{
		return o1.getBrand().compareTo(o2.getBrand());
	}

	public static String getPictureUrlFromPkeRemote(PkeRemote pkeRemote)
	{
		// Appends the file name that the generator derives from the remote's picture id to the
		// fixed picture server prefix.
		return PIC_URL + generator.getPicFileNameFromPkeRemote(pkeRemote.getPicId());
	}

}
