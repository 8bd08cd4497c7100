package com.valtarex.models;

import android.util.Log;

import com.uk.tsl.rfid.ModelBase;
import com.uk.tsl.rfid.ModelException;
import com.uk.tsl.rfid.asciiprotocol.commands.BarcodeCommand;
import com.uk.tsl.rfid.asciiprotocol.commands.BatteryStatusCommand;
import com.uk.tsl.rfid.asciiprotocol.commands.FactoryDefaultsCommand;
import com.uk.tsl.rfid.asciiprotocol.commands.InventoryCommand;
import com.uk.tsl.rfid.asciiprotocol.commands.ReadTransponderCommand;
import com.uk.tsl.rfid.asciiprotocol.enumerations.QuerySelect;
import com.uk.tsl.rfid.asciiprotocol.enumerations.QuerySession;
import com.uk.tsl.rfid.asciiprotocol.enumerations.QueryTarget;
import com.uk.tsl.rfid.asciiprotocol.enumerations.SelectAction;
import com.uk.tsl.rfid.asciiprotocol.enumerations.SelectTarget;
import com.uk.tsl.rfid.asciiprotocol.enumerations.TriState;
import com.uk.tsl.rfid.asciiprotocol.responders.IBarcodeReceivedDelegate;
import com.uk.tsl.rfid.asciiprotocol.responders.ICommandResponseLifecycleDelegate;
import com.uk.tsl.rfid.asciiprotocol.responders.ITransponderReceivedDelegate;
import com.uk.tsl.rfid.asciiprotocol.responders.TransponderData;
import com.uk.tsl.utils.HexEncoding;

/**
 * Singleton wrapper around the reader commander. Tag, barcode and battery replies reach this model
 * only while it is enabled, and all results go out as text notifications.
 */
public class InventoryModel extends ModelBase {
	private InventoryCommand mInventoryResponder;
	private InventoryCommand mInventoryCommand;
	private BarcodeCommand mBarcodeResponder;
	private BatteryStatusCommand mBatteryResponder;
	private final ReadTransponderCommand mReadCommand = ReadTransponderCommand.synchronousCommand();
	private int mTransponderCount;
	private boolean mEnabled;

	private boolean mAnyTagSeen;

	private static InventoryModel instance = null;

	public boolean isReaderOn = false;

	/**
	 * Flag to indicate whether reception of RFID transponders and Barcodes is enabled
	 */
	public boolean enabled()
	{
		return mEnabled;
	}
	/**
	 * Created on the first call; every later call returns the same instance.
	 */
	public static InventoryModel getInstance() {
		if (instance == null) {
			instance = new InventoryModel();
		}
		return instance;
	}
	/**
	 * Disable or enable reception of RFID transponders and Barcodes
	 */
	public void setEnabled(final boolean enabled)
	{
		// Responders are added or removed only on a real change, so repeated calls with the same
		// value never register a responder twice or remove one that is absent.
		final boolean isChange = mEnabled != enabled;
		mEnabled = enabled;
		if(isChange)
		{
			if(enabled)
			{
				// Add the responders for receiving transponder data and barcodes
				getCommander().addResponder(mInventoryResponder);
				getCommander().addResponder(mBarcodeResponder);
				getCommander().addResponder(mBatteryResponder);
			}
			else
			{
				// Remove the responders
				getCommander().removeResponder(mInventoryResponder);
				getCommander().removeResponder(mBarcodeResponder);
				getCommander().removeResponder(mBatteryResponder);
			}
		}
	}

	public InventoryCommand getCommand()

	{

			return mInventoryCommand ;

	}

	private InventoryModel()
	{
		super();
		// Default values for the Inventory Command parameters
		mInventoryCommand = new InventoryCommand();
		mInventoryCommand.setIncludeTransponderRssi(TriState.YES);
		mInventoryCommand.setIncludeChecksum(TriState.YES);
		mInventoryCommand.setIncludePC(TriState.YES);

		// Setup the Inventory Command responder
		mInventoryResponder = new InventoryCommand();
		// Lets this responder also pick up inventory replies that were not started by a command
		// sent from here.
		mInventoryResponder.setCaptureNonLibraryResponses(true);

		// Asynchronous responder delegate for receiving replies to Inventory commands
		mInventoryResponder.setTransponderReceivedDelegate(new ITransponderReceivedDelegate()
		{
			// Never reset, so the logged count adds up across every response for the life of the
			// model.
			int mTagsSeen = 0;

			@Override
			public void transponderReceived(final TransponderData transponder, boolean moreAvailable)
			{
				mAnyTagSeen = true;
				// While the read loop runs, it reports RSSI itself, so EPCs from inventory replies
				// are not forwarded then.
				if(!isReaderOn){
					sendMessageNotification(transponder.getEpc());
				}

				mTagsSeen++;
				if(!moreAvailable)
				{
					Log.d("TagCount", String.format("Tags seen: %s", mTagsSeen));
				}
			}

		});


		mInventoryResponder.setResponseLifecycleDelegate(new ICommandResponseLifecycleDelegate()
		{
			@Override
			public void responseBegan() {
				// Cleared at the start of each reply so the flag covers only the current response.
				mAnyTagSeen = false;
			}

			@Override
			public void responseEnded() {
				// Nothing to do here
			}

		});

		// Setup the Barcode Responder
		mBarcodeResponder = new BarcodeCommand();
		mBarcodeResponder.setCaptureNonLibraryResponses(true);
		mBarcodeResponder.setUseEscapeCharacter(TriState.YES);

		// Asynchronous responder to receive Barcode data
		mBarcodeResponder.setBarcodeReceivedDelegate(new IBarcodeReceivedDelegate() {

			@Override
			public void barcodeReceived(final String barcode) {
				sendMessageNotification("BC:" + barcode);
			}

		});

		mBatteryResponder = new BatteryStatusCommand();
		mBatteryResponder.setResponseLifecycleDelegate(new ICommandResponseLifecycleDelegate(){
			@Override
			public void responseBegan() {

			}

			@Override
			public void responseEnded() {
				// A level of -1 is reported as 0.
				if(mBatteryResponder.getBatteryLevel() == -1)
				{
					sendMessageNotification("Battery:0");
				}
				else
				{
					// Integer division rounds the percentage to the nearest tenth, e.g. 47 gives
					// (47+5)/10 = 5 and 95 gives 10.
					sendMessageNotification("Battery:" + (mBatteryResponder.getBatteryLevel()+5)/10);
				}
			}
		});

	}

	/**
	 * The command runs through performTask only when connected. A ModelException is dropped, so
	 * the caller gets no notification in that case.
	 */
	public void GetBatteryStatus() {
		try
		{
			if(getCommander().isConnected())
			{
				performTask(new Runnable() {
					@Override
					public void run() {
						getCommander().executeCommand(mBatteryResponder);
					}
				});
			}
		}
		catch( ModelException e)
		{
		}
	}

	/**
	 * 在使用掩码样式执行清点调用 设置相应的查询和选择参数	 *
	 * @param partialEpc- 要包含在清点命令中的部分EPC	 */
	private void setMaskParameters(final String partialEpc)
	{
		// 如果以下字段设置为YES，则将清除命令的参数重置为其默认值。如果以下字段设置为No，则为参数设置保存以前分配的值
		mInventoryCommand.setResetParameters(TriState.YES);

		// Inventory or Read
		mInventoryCommand.setInventoryOnly(TriState.YES);

		// Categorize the EPC and use the setters to set the appropriate values for Inventory Command
		// See ISO 18000-6C for a description of these parameters
		mInventoryCommand.setSelectOffset(32);
		mInventoryCommand.setSelectLength(partialEpc.length()*16);
		mInventoryCommand.setSelectData(partialEpc);
		mInventoryCommand.setSelectAction(SelectAction.DEASSERT_SET_B_NOT_ASSERT_SET_A);
		mInventoryCommand.setSelectTarget(SelectTarget.SESSION_2);
		mInventoryCommand.setQuerySelect(QuerySelect.SELECTED);
		mInventoryCommand.setQuerySession(QuerySession.SESSION_2);
		mInventoryCommand.setQueryTarget(QueryTarget.TARGET_B);
	}


	// ReadTransponderCommand used to process transponders
	public ReadTransponderCommand getReadCommand(){
		return mReadCommand;
	}

	// Set the gen2 configuration for the read command
	private void setFixedReadParameters()
	{
		// Clears values left on the shared command by earlier reads before the new ones are
		// applied.
		mReadCommand.setResetParameters(TriState.YES);

		mReadCommand.setIncludeTransponderRssi(TriState.YES);	// Include the transponder RSSI value in the response


		// The select data is read back from the command itself, so callers set it through
		// getReadCommand() before calling read().
		String partialEpc = mReadCommand.getSelectData();
		if (partialEpc == null || partialEpc.length() == 0){

			mReadCommand.setInventoryOnly(TriState.YES);
			mReadCommand.setQuerySelect(QuerySelect.ALL);
			mReadCommand.setQuerySession(QuerySession.SESSION_0);
			mReadCommand.setQueryTarget(QueryTarget.TARGET_A);

			//If we are doing a InventoryOnly then all the Select fields should be "not specified" or blank... otherwise we get the unknown error
			mReadCommand.setSelectData(null);
			mReadCommand.setSelectOffset(-1);
			mReadCommand.setSelectLength(-1);
			mReadCommand.setSelectAction(SelectAction.NOT_SPECIFIED);
			mReadCommand.setSelectTarget(SelectTarget.NOT_SPECIFIED);
		}
		else {
			mReadCommand.setInventoryOnly(TriState.NO);
			mReadCommand.setSelectOffset(32);
			// Each hex character is 4 bits, so for example "3008" selects 16 bits.
			mReadCommand.setSelectLength(partialEpc.length()*4);
			mReadCommand.setSelectAction(SelectAction.DEASSERT_SET_B_NOT_ASSERT_SET_A);
			mReadCommand.setSelectTarget(SelectTarget.SESSION_2);
			mReadCommand.setQuerySelect(QuerySelect.ALL);
			mReadCommand.setQuerySession(QuerySession.SESSION_2);
			mReadCommand.setQueryTarget(QueryTarget.TARGET_B);		// Start with all 'B' tags QueryTarget.TARGET_B
		}

		// Each call to read() installs a new delegate that replaces the previous one.
		mReadCommand.setTransponderReceivedDelegate(new ITransponderReceivedDelegate(){

			@Override
			public void transponderReceived(TransponderData transponder, boolean moreAvailable) {
				// Capture the access error code status
				byte[] readData = transponder.getReadData();

				final String readDataString = (readData != null) ? HexEncoding.bytesToString(readData) : "";


				String lastReadStatus = transponder.getAccessErrorCode() == null ? "" : "\n"+transponder.getAccessErrorCode().getDescription()+" (EA)";
				lastReadStatus += transponder.getBackscatterErrorCode() != null ? "\n"+transponder.getBackscatterErrorCode().getDescription()+" (EB)" : "";
				// Include the number of tag read repeats if appropriate
				lastReadStatus += lastReadStatus.length() > 0 ? String.format(" (%s)", 1) : "";

				if(isReaderOn)
				{
					sendMessageNotification("EX:"+transponder.getRssi());
				}

				// Counted so the read loop can tell when a pass found no transponder.
				mTransponderCount++;
			}
		});


	}

	public void read()
	{

		try
		{
			setFixedReadParameters();

			mTransponderCount = 0;

			performTask(new Runnable() {
				@Override
				public void run() {
					// Loops until isReaderOn is cleared. Each pass runs one synchronous read and
					// then resets the count for the next pass.
					while(isReaderOn) {
						// Single command used for all read invocations
						getCommander().executeCommand(mReadCommand);

						if(mTransponderCount==0){
							// Tells the listener that no tag answered in this pass.
							sendMessageNotification("EX:0");
						}
						mTransponderCount = 0;
					}
				}

			});
		}
		catch(ModelException e){

		}
	}



	public void resetDevice(){
		if (getCommander().isConnected()) {
			// Does nothing when not connected.
			getCommander().executeCommand(new FactoryDefaultsCommand());
		}
	}

	public void updateConfiguration(){
		if (getCommander().isConnected()) {
			// Sends the current parameters to the reader without running an inventory.
			mInventoryCommand.setTakeNoAction(TriState.YES);
			getCommander().executeCommand(mInventoryCommand);
		}
	}

	public void scan(){

		// A failed check only sends an "ER:" notification; the scan is still attempted.
		testForAntenna();

		if(getCommander().isConnected()) {
			mInventoryCommand.setTakeNoAction(TriState.NO);			// make sure the command does something
			getCommander().executeCommand(mInventoryCommand);

		}

	}

	public void testForAntenna(){

		if (getCommander().isConnected()) {
			// Prepare a synchronous command (returns reply data)
			final InventoryCommand inventory = InventoryCommand.synchronousCommand();
			// A no-action command checks that the reader accepts an inventory. On failure, the
			// error code and messages are sent as an "ER:" notification.
			inventory.setTakeNoAction(TriState.YES);

			// Execute the command
			getCommander().executeCommand(inventory);
			if(!inventory.isSuccessful())
			{
				sendMessageNotification("ER:Error! Code: " + inventory.getErrorCode() + " " + inventory.getMessages().toString());
			}
		}
	}


}
