// Stand-in: the Bluetooth device picker shown by the reader SDK stand-ins (replaces the SDKs' own device list screens).
package devicesim;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the simulated reader in range and the adapter's paired devices; a tap returns RESULT_OK
 * with the address under the subclass's extra key, Back returns RESULT_CANCELED.
 */
public abstract class DeviceListActivityBase extends Activity {
    protected abstract SimulatedReader reader();

    protected abstract String addressExtra();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select a reader");
        final List<String> addresses = new ArrayList<>();
        List<String> names = new ArrayList<>();
        addresses.add(reader().address);
        names.add(reader().name + "\n" + reader().address);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (!addresses.contains(device.getAddress())) {
                    addresses.add(device.getAddress());
                    names.add(device.getName() + "\n" + device.getAddress());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(addressExtra(), addresses.get(position)));
            finish();
        });
        setContentView(list);
        setResult(RESULT_CANCELED);
    }
}
