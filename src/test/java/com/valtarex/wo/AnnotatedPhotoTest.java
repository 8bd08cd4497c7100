/*
 * Runs WorkOrderTest's image-attachment job under the StartAppTest.Host runner, so the cropped
 * photo is decoded from its file with native graphics.
 */
package com.valtarex.wo;

import com.valtarex.StartAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/** An image attachment's annotate step where the start (StartAppTest.Host) runs the app: with native graphics the photo is decoded from its file. */
@RunWith(StartAppTest.Host.class)
public class AnnotatedPhotoTest {

    @Test
    public void anImageAttachmentIsAnnotatedAndUploadedWhereTheStartRunsTheApp() throws Exception {
        // The instance is created directly, so this runner runs none of WorkOrderTest's own @After
        // steps.
        new WorkOrderTest().anImageAttachmentIsCroppedAnnotatedAndUploaded();
    }
}
