/*
 * Keeps one shared set of work-order, technician, task, time, attachment and asset-service data,
 * so that one part of the app can set a value and another can read it back later. Each setter
 * stores the reference it is given, and each getter returns that same reference. A list changed
 * after it is passed in is therefore seen by every later reader. Every field stays null until its
 * setter runs. The shared object is obtained through getInstance.
 */
package com.valtarex.models;

import com.valtarex.sync.AssetServiceDetailsResponse;
import com.valtarex.sync.AssetServiceGeneralResponse;
import com.valtarex.sync.GetWOTaskTimeResponse;
import com.valtarex.sync.GetWorkOrders;
import com.valtarex.sync.ServiceElementResponse;
import com.valtarex.sync.ServiceTaskAttachmentsResponse;
import com.valtarex.sync.WOCategory;
import com.valtarex.sync.WOTaskWorkTimeResponse;
import com.valtarex.sync.WorkOrderReport;

import java.util.ArrayList;

public class GlobalDataSender {

    /**
     * This is created lazily on the first getInstance call and then reused for the life of the
     * process.
     */
    private static GlobalDataSender instance;

    /**
     * The fields are package-private, so classes in com.valtarex.models can read or replace them
     * without going through the accessors.
     */
    ArrayList<WorkOrderReport> workOrderReports;

    ArrayList<Technician> technicians;

    /**
     * This list is kept apart from technicians, even though both hold Technician elements. Setting
     * one never changes the other.
     */
    ArrayList<Technician> selectedTechnicians;

    ArrayList<WOCategory> woCategories;

    ArrayList<com.valtarex.sync.ServiceTask> tasks;

    /**
     * This has the same element type as tasks but is a separate slot. It is written by setWOTasks
     * and read by getWOTasks.
     */
    ArrayList<com.valtarex.sync.ServiceTask> woTasks;

    ArrayList<GetWOTaskTimeResponse.WOTaskTime> woTimes;

    ArrayList<WOTaskWorkTimeResponse.WorkOrderTaskWorkTime> woTaskTimes;

    ArrayList<ServiceElementResponse.ServiceElement> serviceElements;

    ArrayList<ServiceTaskAttachmentsResponse.TaskAttachment> taskAttachments;

    AssetServiceDetailsResponse assetServiceDetails;

    GetWorkOrders getWorkOrdersRequest;

    AssetServiceGeneralResponse assetServiceGeneralResponse;

    public void setGetWorkOrdersRequest(GetWorkOrders getWorkOrdersRequest) {
        this.getWorkOrdersRequest = getWorkOrdersRequest;
    }


    public void setTaskAttachments(ArrayList<ServiceTaskAttachmentsResponse.TaskAttachment> taskAttachments) {
        this.taskAttachments = taskAttachments;
    }

    public ArrayList<ServiceTaskAttachmentsResponse.TaskAttachment> getTaskAttachments() {
        return taskAttachments;
    }

    public GetWorkOrders getGetWorkOrdersRequest() {
        return getWorkOrdersRequest;
    }

    public void setServiceElements(ArrayList<ServiceElementResponse.ServiceElement> serviceElements) {
        this.serviceElements = serviceElements;
    }

    public ArrayList<ServiceElementResponse.ServiceElement> getServiceElements() {
        return serviceElements;
    }

    public void setTasks(ArrayList<com.valtarex.sync.ServiceTask> tasks) {
        this.tasks = tasks;
    }

    public ArrayList<com.valtarex.sync.ServiceTask> getTasks() {
        return tasks;
    }

    /**
     * The parameter is named tasks, but the value is stored in woTasks and not in tasks.
     */
    public void setWOTasks(ArrayList<com.valtarex.sync.ServiceTask> tasks) {
        this.woTasks = tasks;
    }

    public ArrayList<com.valtarex.sync.ServiceTask> getWOTasks() {
        return woTasks;
    }


    public void setAssetServiceDetails(AssetServiceDetailsResponse assetServiceDetails) {
        this.assetServiceDetails = assetServiceDetails;
    }

    public AssetServiceDetailsResponse getAssetServiceDetails() {
        return assetServiceDetails;
    }


    public void setWoCategories(ArrayList<WOCategory> woCategories) {
        this.woCategories = woCategories;
    }

    public ArrayList<WOCategory> getWoCategories() {
        return woCategories;
    }

    /**
     * The parameter named products is stored as the work-order report list.
     */
    public void setWorkOrderReports(ArrayList<WorkOrderReport> products) {
        this.workOrderReports = products;
    }

    public ArrayList<WorkOrderReport> getWorkOrderReports() {
        return workOrderReports;
    }


    /**
     * The matching getter is spelled getWoTimes.
     */
    public void setWOTimes(ArrayList<GetWOTaskTimeResponse.WOTaskTime> woTimes) {
        this.woTimes = woTimes;
    }

    public ArrayList<GetWOTaskTimeResponse.WOTaskTime> getWoTimes() {
        return woTimes;
    }

    public void setWOTaskTimes(ArrayList<WOTaskWorkTimeResponse.WorkOrderTaskWorkTime> woTaskTimes) {
        this.woTaskTimes = woTaskTimes;
    }

    public ArrayList<WOTaskWorkTimeResponse.WorkOrderTaskWorkTime> getWoTaskTimes() {
        return woTaskTimes;
    }

    public void setAssetServiceGeneralResponse(AssetServiceGeneralResponse assetServiceGeneralResponse) {
        this.assetServiceGeneralResponse = assetServiceGeneralResponse;
    }

    public AssetServiceGeneralResponse getAssetServiceGeneralResponse() {
        return assetServiceGeneralResponse;
    }

    /**
     * Synchronization makes concurrent first calls create exactly one instance. The class declares
     * no constructor, so Java supplies a public default one. Only instances obtained through this
     * method share the stored data.
     */
    public static synchronized GlobalDataSender getInstance() {
        if (instance == null) {
            instance = new GlobalDataSender();
        }
        return instance;
    }


    public void setTechnicians(ArrayList<Technician> technicians) {
        this.technicians = technicians;
    }

    public ArrayList<Technician> getTechnicians() {
        return this.technicians;
    }

    public void setSelectedTechnicians(ArrayList<Technician> technicians) {
        this.selectedTechnicians = technicians;
    }

    public ArrayList<Technician> getSelectedTechnicians() {
        return this.selectedTechnicians;
    }
}
