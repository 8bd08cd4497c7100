/*
 * Connects screens to the work order attachment repository for listing, removing and uploading
 * attachments, and for downloading text, PDF, voice and image attachments. It also saves
 * attachment records to the local database and reads back stored local paths. Each repo method
 * lazily gets the repository through RepoWoAttachment.getInstance, with this view model as
 * listener, and forwards its arguments. The repository answers through a RepoListener callback,
 * which posts the result into the matching LiveData. Each LiveData is created on first access,
 * either by a screen calling the getter or by the callback itself, so a result posted before
 * anyone observes is still held for a later observer.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Attachment;
import com.valtarex.models.TaskAttachment;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.repository.RepoWoAttachment;

import java.util.List;

public class VmWoAttachment extends ViewModel implements RepoWoAttachment.RepoListener
{
    private RepoWoAttachment repository;
    /**
     * One LiveData per operation keeps results apart, so an observer of downloads never receives a
     * remove or upload response.
     */
    private MutableLiveData<ApiResponse> responseGetAttachments,responseDownloadText,
            responseDownloadPdf,responseRemoveAttachment,
            responseUploadAttachment, responseDownloadVoice, responseDownloadImage;
    /**
     * Holds plain local file paths rather than an ApiResponse, because that lookup is answered by
     * onGetLocalPaths with a list of strings.
     */
    private MutableLiveData<List<String>> responseGetLocalPathsFromDb;

    public MutableLiveData<ApiResponse> getResponseGetAttachments() {
        if(responseGetAttachments==null){
            responseGetAttachments=new MutableLiveData<>();
        }
        return responseGetAttachments;
    }

    public MutableLiveData<ApiResponse> getResponseDownloadText() {
        if(responseDownloadText==null){
            responseDownloadText=new MutableLiveData<>();
        }
        return responseDownloadText;
    }

    public MutableLiveData<ApiResponse> getResponseDownloadPdf() {
        if(responseDownloadPdf==null){
            responseDownloadPdf=new MutableLiveData<>();
        }
        return responseDownloadPdf;
    }

    public MutableLiveData<ApiResponse> getResponseRemoveAttachment() {
        if(responseRemoveAttachment==null){
            responseRemoveAttachment=new MutableLiveData<>();
        }
        return responseRemoveAttachment;
    }

    public MutableLiveData<ApiResponse> getResponseUploadAttachment() {
        if(responseUploadAttachment==null){
            responseUploadAttachment=new MutableLiveData<>();
        }
        return responseUploadAttachment;
    }

    public MutableLiveData<ApiResponse> getResponseDownloadVoice() {
        if(responseDownloadVoice==null){
            responseDownloadVoice=new MutableLiveData<>();
        }
        return responseDownloadVoice;
    }

    public MutableLiveData<ApiResponse> getResponseDownloadImage() {
        if(responseDownloadImage==null){
            responseDownloadImage=new MutableLiveData<>();
        }
        return responseDownloadImage;
    }

    public MutableLiveData<List<String>> getResponseGetLocalPathsFromDb() {
        if(responseGetLocalPathsFromDb==null){
            responseGetLocalPathsFromDb=new MutableLiveData<>();
        }
        return responseGetLocalPathsFromDb;
    }

    public void repoGetAttachments(RequestGetAttachments request, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoGetAttachments(request,context);

    }

    public void repoDownloadTextAttachment(int id, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoDownloadTextAttachment(id,context);
    }

    /**
     * PDF attachments are requested by a String id, while text downloads and removal take an int
     * id.
     */
    public void repoDownloadPdfAttachment(String id, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoDownloadPdfAttachment(id,context);
    }

    public void repoRemoveAttachment(int id, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoRemoveAttachment(id,context);
    }

    public void repoUploadAttachment(String type, String path, int workOrderId, int itemId, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoUploadAttachment(type,path,workOrderId,itemId,context);
    }

    /**
     * No callback in this class receives the result of a database insert, so callers get no
     * LiveData result from this method or its overload.
     */
    public void repoAddToAttachmentDatabase(Attachment attachment, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoAddAttachmentToDatabase(attachment,context);
    }

    public void repoAddToAttachmentDatabase(TaskAttachment taskAttachment, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        // The TaskAttachment is first converted by DataHelper.taskAttachmentToAttachment, so both
        // overloads hand the repository the same Attachment type.
        Attachment attachment=DataHelper.taskAttachmentToAttachment(taskAttachment);
        repository.repoAddAttachmentToDatabase(attachment,context);
    }

    /**
     * Both url and path are passed to the repository unchanged; the outcome arrives through
     * onDownloadVoice into getResponseDownloadVoice.
     */
    public void repoDownloadVoice(String url, String path, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoDownloadVoice(url,path,context);
    }

    public void  repoDownloadImage(String url, String path, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoDownloadImageAttachment(url,path,context);
    }

    /**
     * The id list is passed as is; the paths come back through onGetLocalPaths as strings, not
     * wrapped in an ApiResponse.
     */
    public void repoGetLocalPathsFromDb(List<Integer> Ids, Context context){
        if(repository==null){
            repository=RepoWoAttachment.getInstance(this);
        }
        repository.repoGetLocalPathsFromDatabase(Ids,context);
    }



    @Override
    public void onGetAttachments(ApiResponse response) {
        // Logs whether the LiveData existed before this callback; when it did not, the getter on
        // the next line creates it, so the post still lands.
        Helper.logDebug("VmShowWo","inside onGetAttachment,is live data null?"+(responseGetAttachments==null));
        // postValue delivers on the main thread, and if several posts arrive before it runs, only
        // the last value reaches observers.
        getResponseGetAttachments().postValue(response);
    }

    @Override
    public void onDownloadText(ApiResponse response) {
        getResponseDownloadText().postValue(response);
    }

    @Override
    public void onDownloadPdf(ApiResponse response) {
        getResponseDownloadPdf().postValue(response);
    }

    @Override
    public void onDownloadImage(ApiResponse response) {
        getResponseDownloadImage().postValue(response);

    }

    @Override
    public void onRemoveAttachment(ApiResponse response) {
        getResponseRemoveAttachment().postValue(response);
    }

    @Override
    public void onUploadAttachment(ApiResponse response) {
        getResponseUploadAttachment().postValue(response);
    }

    @Override
    public void onDownloadVoice(ApiResponse response) {
        getResponseDownloadVoice().postValue(response);
    }

    @Override
    public void onGetLocalPaths(List<String> list) {
        getResponseGetLocalPathsFromDb().postValue(list);
    }
}
