// Stand-in: the select/query parameters shared by the TSL SDK's InventoryCommand and ReadTransponderCommand, applied to the simulated reader's tags.
package com.uk.tsl.rfid.asciiprotocol.commands;

import com.uk.tsl.rfid.asciiprotocol.enumerations.QuerySelect;
import com.uk.tsl.rfid.asciiprotocol.enumerations.QuerySession;
import com.uk.tsl.rfid.asciiprotocol.enumerations.QueryTarget;
import com.uk.tsl.rfid.asciiprotocol.enumerations.SelectAction;
import com.uk.tsl.rfid.asciiprotocol.enumerations.SelectTarget;
import com.uk.tsl.rfid.asciiprotocol.enumerations.TriState;
import com.uk.tsl.rfid.asciiprotocol.responders.ITransponderReceivedDelegate;
import com.uk.tsl.rfid.asciiprotocol.responders.TransponderData;

import java.util.ArrayList;
import java.util.List;

import devicesim.SimulatedReader;

public abstract class TransponderCommandBase extends AsciiCommandBase {
    private ITransponderReceivedDelegate transponderDelegate;
    /**
     * The reset, select target and query settings are only stored in this stub and never change
     * which tags answer; the TSL SDK sends them to the reader as parameters of the command.
     */
    private TriState resetParameters;
    private TriState includeRssi;
    private TriState inventoryOnly;
    private int selectOffset = -1;
    private int selectLength = -1;
    private String selectData;
    private SelectAction selectAction = SelectAction.NOT_SPECIFIED;
    private SelectTarget selectTarget;
    private QuerySelect querySelect;
    private QuerySession querySession;
    private QueryTarget queryTarget;

    public void setTransponderReceivedDelegate(ITransponderReceivedDelegate delegate) {
        transponderDelegate = delegate;
    }

    public void setResetParameters(TriState value) {
        resetParameters = value;
    }

    public void setIncludeTransponderRssi(TriState value) {
        includeRssi = value;
    }

    public void setInventoryOnly(TriState value) {
        inventoryOnly = value;
    }

    protected boolean isInventoryOnly() {
        return inventoryOnly != TriState.NO;
    }

    public void setSelectOffset(int value) {
        selectOffset = value;
    }

    public void setSelectLength(int value) {
        selectLength = value;
    }

    public void setSelectData(String value) {
        selectData = value;
    }

    public String getSelectData() {
        return selectData;
    }

    public void setSelectAction(SelectAction value) {
        selectAction = value;
    }

    public void setSelectTarget(SelectTarget value) {
        selectTarget = value;
    }

    public void setQuerySelect(QuerySelect value) {
        querySelect = value;
    }

    public void setQuerySession(QuerySession value) {
        querySession = value;
    }

    public void setQueryTarget(QueryTarget value) {
        queryTarget = value;
    }

    /** Tags in range that answer: with a select mask, only the matching ones. */
    protected List<String> answeringTags() {
        List<String> tags = new ArrayList<>();
        boolean masked = selectAction != SelectAction.NOT_SPECIFIED && selectData != null && !selectData.isEmpty();
        for (String epc : SimulatedReader.tagsInRange()) {
            if (!masked || SimulatedReader.matches(epc, selectOffset, selectLength, selectData)) {
                tags.add(epc);
            }
        }
        return tags;
    }

    /** One reply: each tag to the delegate, between responseBegan and responseEnded. */
    public void deliver(List<String> epcs, SimulatedReader device, boolean withData) {
        began();
        for (int i = 0; i < epcs.size(); i++) {
            String epc = epcs.get(i);
            byte[] data = null;
            if (withData) {
                data = new byte[epc.length() / 2];
                for (int b = 0; b < data.length; b++) {
                    data[b] = (byte) Integer.parseInt(epc.substring(2 * b, 2 * b + 2), 16);
                }
            }
            TransponderData td = new TransponderData(epc, includeRssi == TriState.YES ? device.rssi() : null, data);
            if (transponderDelegate != null) {
                transponderDelegate.transponderReceived(td, i < epcs.size() - 1);
            }
        }
        ended();
    }
}
