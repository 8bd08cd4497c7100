/*
 * Exposes tree items for item types and locations to observers. A caller starts a load through one
 * of the repo methods. The repository does the fetch with this view model as its listener, and the
 * matching callback posts the list into the LiveData returned by getItemTypes or getLocations.
 * Both LiveData fields and the repository are created lazily on first use.
 */
package com.valtarex.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valtarex.models.TreeItem;
import com.valtarex.repository.RepoTree;

import java.util.List;

public class VmTree extends ViewModel implements RepoTree.RepoListener
{
    /**
     * Both overloads of each request post to the same LiveData, so an observer sees the latest
     * result whichever variant produced it.
     */
    private MutableLiveData<List<TreeItem>> itemTypes,locations;
    private RepoTree repository;

    public MutableLiveData<List<TreeItem>> getItemTypes() {
        if(itemTypes==null){
            itemTypes=new MutableLiveData<>();
        }
        return itemTypes;
    }

    public MutableLiveData<List<TreeItem>> getLocations() {
        if(locations==null){
            locations=new MutableLiveData<>();
        }
        return locations;
    }

    public void repoItemTypes(Context context){
        if(repository==null){
            repository=new RepoTree(this);
        }
        repository.repoItemTypes(context);
    }

    public void repoItemTypes(int parentId,Context context){
        if(repository==null){
            repository=new RepoTree(this);
        }
        repository.repoItemTypes(parentId,context);
    }


    public void repoLocations(Context context){
        if(repository==null){
            repository=new RepoTree(this);
        }
        repository.repoLocations(context);
    }
    public void repoLocations(List<Integer> ids,Context context){
        if(repository==null){
            repository=new RepoTree(this);
        }
        repository.repoLocations(ids,context);
    }

    @Override
    public void onSelectItemTypes(List<TreeItem> items) {
        // postValue hands the list to the main thread, so the repository may call back from a
        // background thread.
        getItemTypes().postValue(items);
    }

    @Override
    public void onSelectLocations(List<TreeItem> list) {
        getLocations().postValue(list);
    }
}
