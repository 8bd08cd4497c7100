// Stand-in for the TSL SDK delegate told when a reply begins and ends.
package com.uk.tsl.rfid.asciiprotocol.responders;

public interface ICommandResponseLifecycleDelegate {
    void responseBegan();

    void responseEnded();
}
