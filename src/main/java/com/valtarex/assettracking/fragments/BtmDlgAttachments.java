/*
 * Shows a full-height bottom sheet listing either read-only task instructions or work-order
 * attachments that can be added and deleted, and opens each entry from a local copy or downloads
 * it first. onViewCreated wires the views and the view model, then asks the database for
 * already-downloaded local paths; the observer for that answer builds the adapter, so the list
 * appears only after it returns. Every network or database call goes through VmWoAttachment, and
 * its observers finish the work, using position fields saved before the request to find the row to
 * update. A new image passes through gallery or camera, then crop, then annotation in
 * ActivityDraw, and is uploaded from onActivityResult; a successful upload refetches the whole
 * list.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityDraw;
import com.valtarex.adapters.AdapterRvAttachment;
import com.valtarex.adapters.AdapterRvTaskAttachment;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.AttachmentRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.helper.FileUtil;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Attachment;
import com.valtarex.models.TaskAttachment;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.viewmodel.VmWoAttachment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The mode held in type decides which list, adapter and callbacks are used, and whether the add
 * button and delete actions appear.
 */
public class BtmDlgAttachments extends BottomSheetDialogFragment {

	/**
	 * Any type other than these two leaves both lists null, and every type check in the fragment
	 * then does nothing.
	 */
	public static final int TYPE_INSTRUCTIONS = 1;
	public static final int TYPE_ATTACHMENTS = 2;
	private LinearLayout layoutBack;
	private LinearLayout layoutAdd;
	private TextView tvTitle;
	private RecyclerView rvAttachments;
	private AdapterRvAttachment adapterRvAttachments;
	private AdapterRvTaskAttachment adapterRvTaskAttachments;
	private FrameLayout layoutEmpty;
	private ImageView ivAdd;
	private CustomAlertDialog dlgLoading;
	private CustomAlertDialog dlgUploading;
	private Uri cameraUri;
	private Context context;
	private TextView tvAdd;
	/**
	 * Set in handleDownloadRequest before a text download starts, and read by the text-download
	 * observer, which writes the response body to this path.
	 */
	private String lastDownloadedTextLocalPath;
	private View btnDivider;
	/**
	 * The cropped copy of a picked or captured image; it is deleted after a successful upload, but
	 * only when the last chosen source was an image.
	 */
	private String takenImagePath;
	/**
	 * Path returned by ActivityDraw in the localPath extra; it is deleted together with
	 * takenImagePath after an image upload succeeds.
	 */
	private String annotatedImagePath;
	/**
	 * Adapter position of the image being downloaded, so the response observer knows which row
	 * gets the local path; a second image request before the first answers replaces it.
	 */
	private int lastDownloadedImagePosition;
	/**
	 * Read only by setEditEnabled in onViewCreated, so setEditable has an effect only if it is
	 * called before the view is created.
	 */
	private boolean editable = true;
	private VmWoAttachment viewModel;
	private List<Attachment> attachments;
	private List<TaskAttachment> taskAttachments;
	private int type;
	/**
	 * Position saved in onDelete; the remove observer deletes this row from the adapter once the
	 * server confirms.
	 */
	private int lastRemovedAttachmentPosition;
	/**
	 * Stays 0 until setWoRowId is called; it is sent with every upload and with the list refetch.
	 */
	private int woRowId;
	private DatabaseHelper dbHelper;
	private AttachmentRepository attachmentRepository;
	/**
	 * Set to true when the image source is chosen and to false for voice and text, so temporary
	 * image files are deleted only after image uploads.
	 */
	private boolean isLastUploadedImage;
	/**
	 * Like the image position, these tie a voice or PDF download response to the row that started
	 * it.
	 */
	private int lastDownloadedVoicePosition;
	private int lastDownloadedPdfPosition;

	public BtmDlgAttachments() {
	}

	/**
	 * Copies the given list element by element, casting to Attachment or TaskAttachment by type;
	 * an element of the other class throws ClassCastException, and an unknown type leaves both
	 * lists null.
	 */
	public BtmDlgAttachments(int type, List<?> attachments) {
		this.type = type;

		if (type == TYPE_ATTACHMENTS) {
			this.attachments = new ArrayList<>();
			for (int i = 0; i < attachments.size(); i++) this.attachments.add((Attachment) attachments.get(i));
		} else if (type == TYPE_INSTRUCTIONS) {
			this.taskAttachments = new ArrayList<>();
			for (int i = 0; i < attachments.size(); i++) this.taskAttachments.add((TaskAttachment) attachments.get(i));
		}
	}

	/**
	 * Same as the two-argument constructor; the caller still has to set the work order id and
	 * editability before the sheet is shown.
	 */
	public static BtmDlgAttachments newInstance(int type, List<?> attachments) {
		return new BtmDlgAttachments(type, attachments);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The style must be set here, before onCreateDialog builds the dialog, for the transparent
		// bottom-sheet theme to apply.
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
		super.onCreate(savedInstanceState);
		// Re-created by the system: the type, the list and the work order were not kept, so the sheet closes.
		if (savedInstanceState != null) dismiss();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Cached for the views, dialogs, toasts and repositories; the observers use it too, so it
		// must be set before any response arrives.
		this.context = context;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.btm_dlg_instructions, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: views are bound first, the database helper and view model must exist
		// before prepareRv starts the local-path lookup, and setType and setEditEnabled then only
		// change views that already exist.
		initViews(view);
		setPrerequisites();
		initViewModel();
		prepareRv();
		setType();
		setOnClickListeners();
		setEditEnabled();
	}

	/**
	 * Disables the add row and greys its icon when editing is off; setType may also hide the row
	 * entirely for instructions.
	 */
	private void setEditEnabled() {
		layoutAdd.setEnabled(editable);
		tvAdd.setEnabled(editable);
		ivAdd.setColorFilter(ContextCompat.getColor(context, editable ? R.color.white : R.color.app_background_color));
	}

	private void setPrerequisites() {
		dbHelper = DatabaseHelper.getInstance(context);
		attachmentRepository = new AttachmentRepository(dbHelper);
	}

	private void initViewModel() {
		// Scoped to this fragment, and each observer uses the fragment as lifecycle owner, so
		// responses arrive only while the fragment is at least started.
		viewModel = ViewModelProviders.of(this).get(VmWoAttachment.class);

		// Handles a text download: the body is written to the file prepared in
		// handleDownloadRequest, whose path was already stored on the row and in the database
		// before the request.
		viewModel.getResponseDownloadText().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse response) {
				showDlgLoading(false);

				if (Helper.isResponseSuccessful(response.getResponseCode())) {
					String textData = (String) response.getResponse();
					File file = new File(lastDownloadedTextLocalPath);
					Helper.writeStringToTextFile(textData, file);
					Helper.showSnackbarSuccessLong(getDialog(), context, String.format(Locale.US, getString(R.string.text_saved_in_the_following_path), lastDownloadedTextLocalPath));
					openDocumentWithDelay(lastDownloadedTextLocalPath);
				} else Utils.showToast(context, context.getString(R.string.server_error));
			}
		});
		// On success the row saved in lastRemovedAttachmentPosition is dropped from the adapter,
		// and the empty view is re-checked in case the list is now empty.
		viewModel.getResponseRemoveAttachment().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse response) {
				showDlgLoading(false);

				if (Helper.isResponseSuccessful(response.getResponseCode())) {
					adapterRvAttachments.remove(lastRemovedAttachmentPosition);
					setEmpty();
					Utils.showToast(context, context.getString(R.string.attachment_removed_successfully));
				} else Utils.showToast(context, context.getString(R.string.server_error));
			}
		});
		// On success the whole attachment list is fetched again instead of inserting a row; the
		// loading dialog opened here is closed by the get-attachments observer.
		viewModel.getResponseUploadAttachment().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse response) {
				if (Helper.isResponseSuccessful(response.getResponseCode())) {
					showDlgLoading(true);
					// The work order id and the label "ItemService" are the same values each
					// upload call passes.
					viewModel.repoGetAttachments(new RequestGetAttachments(woRowId, "ItemService"), context);
					if (isLastUploadedImage) {
						Helper.deleteFile(takenImagePath);
						Helper.deleteFile(annotatedImagePath);
					}
					Utils.showToast(context, context.getString(R.string.attachment_uploaded_successfully));
				} else Utils.showToast(context, context.getString(R.string.server_error));

				// The uploading dialog is closed on both success and failure.
				showDlgUploading(false);
			}
		});
		// Success needs both the HTTP-level code and the status inside the body; the new list
		// replaces attachments, and addAlreadyDownloadedLocalPath then asks the database for local
		// paths, whose observer rebuilds the adapter.
		viewModel.getResponseGetAttachments().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse apiResponse) {
				showDlgLoading(false);

				if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
					ResponseGetAttachments response = (ResponseGetAttachments) apiResponse.getResponse();
					if (Helper.isResponseSuccessful(response.getStatus())) {
						attachments = response.getAttachments();
						addAlreadyDownloadedLocalPath();
						adapterRvAttachments.setData(attachments);
						setEmpty();
					} else Utils.showToast(context, context.getString(R.string.server_error));
				} else Utils.showToast(context, context.getString(R.string.server_error));
			}
		});
		// Only a String result, the local file path, is handled; a successful response holding
		// anything else shows nothing and closes only the loading dialog.
		viewModel.getResponseDownloadVoice().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse response) {
				Helper.logDebug("BtmDlgAttachments", "inside get response download voice");
				showDlgLoading(false);

				if (response.isSuccessful()) {
					if (response.getResponse() instanceof String) {
						String localPath = (String) response.getResponse();
						Helper.showSnackbarSuccessLong(getDialog(), context, String.format(Locale.US, getString(R.string.voice_saved_in_the_following_path), localPath));
						addLocalPathAndInsertInDb(lastDownloadedVoicePosition, localPath);
						openDocumentWithDelay(localPath);
					}
				} else Utils.showToast(context, context.getString(R.string.failed_downloading_voice));
			}
		});
		viewModel.getResponseDownloadPdf().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse response) {
				Helper.logDebug("BtmDlgAttachments", "inside get response download pdf");
				showDlgLoading(false);

				if (response.isSuccessful()) {
					String localPath = (String) response.getResponse();
					addLocalPathAndInsertInDb(lastDownloadedPdfPosition, localPath);

					Helper.showSnackbarSuccessLong(getDialog(), context, String.format(Locale.US, getString(R.string.pdf_saved_in_the_following_path), localPath));
					openDocumentWithDelay(localPath);
				} else Utils.showToast(context, context.getString(R.string.failed_downloading_pdf));
			}
		});
		// Fills local paths by index, so the answer must list paths in the same order as the row
		// ids sent by addAlreadyDownloadedLocalPath, with at least as many entries as the current
		// list.
		viewModel.getResponseGetLocalPathsFromDb().observe(this, new Observer<List<String>>() {
			@Override
			public void onChanged(List<String> localPathes) {
				if (type == TYPE_ATTACHMENTS) {
					for (int i = 0; i < attachments.size(); i++) {
						attachments.get(i).setLocalPath(localPathes.get(i));
					}
				} else if (type == TYPE_INSTRUCTIONS) {
					for (int i = 0; i < taskAttachments.size(); i++) {
						taskAttachments.get(i).setLocalPath(localPathes.get(i));
					}
				}

				// A new adapter is created on every answer, including the first, which is the only
				// place the list is first attached.
				setRv();
				setEmpty();
			}
		});
		// The image repository call hands back the saved local path, which is stored on the row
		// and in the database before the file is opened.
		viewModel.getResponseDownloadImage().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(ApiResponse response) {
				showDlgLoading(false);

				if (response.isSuccessful()) {
					String localPath = (String) response.getResponse();
					addLocalPathAndInsertInDb(lastDownloadedImagePosition, localPath);

					Helper.showSnackbarSuccessLong(getDialog(), context, String.format(Locale.US, getString(R.string.image_saved_in_the_following_path), localPath));
					openDocumentWithDelay(localPath);
				} else Utils.showToast(context, context.getString(R.string.failed_downloading_image));
			}
		});
	}

	/**
	 * Opens the file 400 ms after the call, which comes after the success snackbar has been shown;
	 * the Handler runs on the looper of the calling thread.
	 */
	private void openDocumentWithDelay(String localPath) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				openDocument(localPath);
			}
		}, 400);
	}

	/**
	 * Collects row ids in list order from whichever list the mode uses; nothing is applied here,
	 * because the result arrives later in the local-paths observer.
	 */
	public void addAlreadyDownloadedLocalPath() {
		List<Integer> rowIds = new ArrayList<>();
		if (type == TYPE_ATTACHMENTS) {
			for (int i = 0; i < attachments.size(); i++) {
				rowIds.add(attachments.get(i).getRowId());
			}
		} else if (type == TYPE_INSTRUCTIONS) {
			for (int i = 0; i < taskAttachments.size(); i++) {
				rowIds.add(taskAttachments.get(i).getRowId());
			}
		}

		viewModel.repoGetLocalPathsFromDb(rowIds, context);
	}

	/**
	 * On API 24 and above a content URI from FileProvider is used, along with a read grant for the
	 * viewer; below that a plain file URI is used. The MIME type comes from the content resolver,
	 * and a toast is shown instead when no app can handle the intent.
	 */
	public void openDocument(String path) {
		File file = new File(path);
		Uri finalUri;

		if (Build.VERSION.SDK_INT >= 24) finalUri = FileProvider.getUriForFile(context, "com.freshdesk.helpdesk.provider", file);
		else finalUri = Uri.fromFile(file);

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(finalUri, context.getContentResolver().getType(finalUri));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		if (intent.resolveActivity(context.getPackageManager()) != null) {
			Helper.logDebug(getClass().getSimpleName(), "inside resolveActivity not null");
			context.startActivity(intent);
		} else
			Utils.showToast(context, context.getResources().getString(R.string.no_app_available_to_open_this_file));
	}

	/**
	 * Instructions are read-only, so the add button and its divider are hidden; attachments show
	 * both.
	 */
	private void setType() {
		if (type == TYPE_INSTRUCTIONS) {
			layoutAdd.setVisibility(View.GONE);
			btnDivider.setVisibility(View.GONE);

			tvTitle.setText(context.getString(R.string.instructions));


		} else if (type == TYPE_ATTACHMENTS) {
			layoutAdd.setVisibility(View.VISIBLE);
			btnDivider.setVisibility(View.VISIBLE);

			tvTitle.setText(context.getString(R.string.attachments));
		}
	}

	/**
	 * Add opens a chain of child dialogs: source choice, then image source, recorder or text
	 * entry, each ending in an upload through the view model.
	 */
	private void setOnClickListeners() {
		layoutBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		layoutAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DlgAttachmentSource.newInstance(new DlgAttachmentSource.OnSourceSelectedListener() {
					@Override
					public void onImage() {
						// Set before the image source is picked; images are uploaded later from
						// onActivityResult, not here.
						isLastUploadedImage = true;
						DlgImageSource.newInstance(new DlgImageSource.ImageCallback() {
							@Override
							public void onGallery() {
								intentToGalleryWithPermission();
							}

							@Override
							public void onCamera() {
								intentToCameraWithPermission();
							}
						}).show(getChildFragmentManager(), "IMAGE_SOURCE");
					}

					@Override
					public void onVoice() {
						isLastUploadedImage = false;
						DlgRecord.newInstance(new DlgRecord.RecordListener<File>() {
							@Override
							public void onRecordFinished(File file) {
								// A null file means nothing was recorded, so no upload starts and
								// no dialog opens.
								if (file != null) {
									showDlgUploading(true);
									// Uploaded with file type 1, the id that the download fallback
									// turns back into ".3gp".
									viewModel.repoUploadAttachment(file.getAbsolutePath(), "ItemService", woRowId, 1, context);
								}
							}
						}).show(getChildFragmentManager(), "RECORD");
					}

					@Override
					public void onVoiceToText() {
						isLastUploadedImage = false;
						BtmDlgAddText.newInstance(getString(R.string.add_voice_to_text_attachment), new BtmDlgAddText.OnTextSavedListener() {
							@Override
							public void onSave(String text) {
								showDlgUploading(true);
								// The typed text is written to a new .txt file and uploaded with
								// type 3, which the download fallback turns back into ".txt"; the
								// voice-to-text choice does the same.
								String localPath = Helper.writeStringToTextFile(text, ".txt", context);
								viewModel.repoUploadAttachment(localPath, "ItemService", woRowId, 3, context);
							}
						}).show(getChildFragmentManager(), "ADD_TEXT");
					}

					@Override
					public void onText() {
						isLastUploadedImage = false;
						BtmDlgAddText.newInstance(getString(R.string.add_text_attachment), new BtmDlgAddText.OnTextSavedListener() {
							@Override
							public void onSave(String text) {
								showDlgUploading(true);
								String localPath = Helper.writeStringToTextFile(text, ".txt", context);
								viewModel.repoUploadAttachment(localPath, "ItemService", woRowId, 3, context);
							}
						}).show(getChildFragmentManager(), "ADD_TEXT");
					}
				}).show(getChildFragmentManager(), "ADD_ATTACHMENT");
			}
		});
	}

	/**
	 * Only the layout manager is set here; the adapter is attached by setRv when the local-path
	 * lookup started below answers.
	 */
	private void prepareRv() {
		LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false);
		rvAttachments.setLayoutManager(layoutManager);

		addAlreadyDownloadedLocalPath();
	}

	/**
	 * Builds a fresh adapter over the current list each call; only the attachments adapter gets a
	 * delete callback. Math.toIntExact throws ArithmeticException if a file type id is outside the
	 * int range.
	 */
	private void setRv() {
		if (type == TYPE_INSTRUCTIONS) {
			adapterRvTaskAttachments = new AdapterRvTaskAttachment(taskAttachments, context, new AdapterRvTaskAttachment.AttachmentCallback() {
				@Override
				public void onDownload(TaskAttachment attachment, int position) {
					handleDownloadRequest(attachment.getExtension(), attachment.getFileName(), Math.toIntExact(attachment.getFileTypeId()), attachment.getRowId(), position);
				}

				@Override
				public void onOpen(TaskAttachment attachment, int position) {
					handleOpenRequest(attachment.getExtension(), attachment.getFileName(), Math.toIntExact(attachment.getFileTypeId()), attachment.getRowId(), position);
				}
			});
			rvAttachments.setAdapter(adapterRvTaskAttachments);
		} else if (type == TYPE_ATTACHMENTS) {
			adapterRvAttachments = new AdapterRvAttachment(attachments, context, new AdapterRvAttachment.AttachmentCallback() {
				@Override
				public void onDownload(Attachment attachment, int position) {
					handleDownloadRequest(attachment.getExtension(), attachment.getFileName(), Math.toIntExact(attachment.getFileTypeId()), attachment.getRowId(), position);
				}

				@Override
				public void onOpen(Attachment attachment, int position) {
					handleOpenRequest(attachment.getExtension(), attachment.getFileName(), Math.toIntExact(attachment.getFileTypeId()), attachment.getRowId(), position);
				}

				@Override
				public void onDelete(int rowId, int position) {
					lastRemovedAttachmentPosition = position;
					showDlgLoading(true);
					viewModel.repoRemoveAttachment(rowId, context);
				}
			});
			rvAttachments.setAdapter(adapterRvAttachments);
		}
	}

	/**
	 * Picks the download path by lower-cased extension: text types get a local file created and
	 * stored on the row before the request, while image, PDF and voice save their position and
	 * store the path when the response arrives.
	 */
	private void handleDownloadRequest(String extension, String fileName, int fileTypeId, int rowId, int position) {
		switch (extension.toLowerCase()) {
			case ".csv":
			case ".txt":
			case ".xml":
			case ".docx":
			case ".log":
				File file = Helper.saveTextFile(context, extension);
				lastDownloadedTextLocalPath = file.getAbsolutePath();
				addLocalPathAndInsertInDb(position, file.getAbsolutePath());
				showDlgLoading(true);
				viewModel.repoDownloadTextAttachment(rowId, context);
				break;
			case ".webp":
			case ".gif":
			case ".png":
			case ".jpg":
			case ".jpeg":
				lastDownloadedImagePosition = position;
				// For row id 42 this gives the ServerURL setting, a slash, then
				// "apiv2/Uploader/Download?rowId=42".
				String downloadUrl = String.format(Locale.US, "%s/%s%d",
						dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL),
						"apiv2/Uploader/Download?rowId=",
						rowId);
				showDlgLoading(true);
				viewModel.repoDownloadImage(downloadUrl, extension, context);
				break;
			case ".pdf":
				lastDownloadedPdfPosition = position;
				downloadUrl = String.format(Locale.US, "%s/%s%s",
						dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL),
						"apiv2/Uploader/Download?rowId=",
						rowId);
				showDlgLoading(true);
				viewModel.repoDownloadPdfAttachment(downloadUrl, context);
				break;
			case ".alc":
			case ".3gp":
			case ".wav":
			case ".m4a":
			case ".mp3":
				lastDownloadedVoicePosition = position;
				downloadUrl = String.format(Locale.US, "%s/%s%s",
						dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL),
						"apiv2/Uploader/Download?rowId=",
						rowId);
				showDlgLoading(true);
				viewModel.repoDownloadVoice(downloadUrl, extension, context);
				break;
			// An unknown extension is retried once with an extension chosen from the file type id:
			// 1 gives ".3gp", 3 ".txt", 4 ".pdf", anything else ".jpg". For example, ".doc" with
			// type 4 is downloaded as a PDF. Every chosen extension has its own case, so the
			// recursion stops after one step.
			default:
				String extensionByType;
				switch (fileTypeId) {
					case 1:
						extensionByType = ".3gp";
						break;
					case 3:
						extensionByType = ".txt";
						break;
					case 4:
						extensionByType = ".pdf";
						break;
					default:
						extensionByType = ".jpg";
						break;
				}
				handleDownloadRequest(extensionByType, fileName, fileTypeId, rowId, position);
				break;
		}
	}

	/**
	 * Updates the adapter row in place and saves the row with its path through the view model, so
	 * later opens find it through attachmentRepository; the adapter for the current mode must
	 * already exist.
	 */
	private void addLocalPathAndInsertInDb(int position, String localPath) {
		if (type == TYPE_ATTACHMENTS) {
			Attachment attachment = adapterRvAttachments.getItem(position);
			attachment.setLocalPath(localPath);
			adapterRvAttachments.updateItem(position, attachment);
			viewModel.repoAddToAttachmentDatabase(attachment, context);
		} else if (type == TYPE_INSTRUCTIONS) {
			TaskAttachment attachment = adapterRvTaskAttachments.getItem(position);
			attachment.setLocalPath(localPath);
			adapterRvTaskAttachments.updateItem(position, attachment);
			viewModel.repoAddToAttachmentDatabase(attachment, context);
		}
	}

	/**
	 * Creates the target file through Helper with the given name and extension, and always
	 * compresses the bitmap as JPEG at quality 80, whatever the extension.
	 */
	private File saveImage(String fileName, String extension, Bitmap bitmap) throws IOException {
		File mediaStorageDir = Helper.saveImageFileSpecifiedName(fileName, extension, context);

		FileOutputStream outputStream = new FileOutputStream(mediaStorageDir);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
		outputStream.close();

		return mediaStorageDir;
	}

	/**
	 * A path saved in the database for this row wins over the one held by the adapter row; if no
	 * file exists at the chosen path, the entry is downloaded instead of opened.
	 */
	private void handleOpenRequest(String extension, String fileName, int fileTypeId, int rowId, int position) {
		String path = "";

		if (attachmentRepository.isExists(rowId)) path = attachmentRepository.selectByRowId(rowId).getLocalPath();
		else {
			if (type == TYPE_ATTACHMENTS) path = adapterRvAttachments.getItem(position).getLocalPath();
			else if (type == TYPE_INSTRUCTIONS) path = adapterRvTaskAttachments.getItem(position).getLocalPath();
		}

		File file = new File(path);
		if (file.exists()) openDocument(path);
		else handleDownloadRequest(extension, fileName, fileTypeId, rowId, position);
	}

	/**
	 * Each show builds a new dialog and replaces the stored one, and a hide dismisses only the one
	 * stored last.
	 */
	private void showDlgLoading(boolean show) {
		if (show) {
			dlgLoading = new CustomAlertDialog(context, 5);
			dlgLoading.setTitleText(getString(R.string.connecting_to_server));
			dlgLoading.setContentText(getString(R.string.please_wait));
			dlgLoading.setCancelable(false);
			if (!dlgLoading.isShowing()) dlgLoading.show();
		} else {
			Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" + (dlgLoading == null));
			if (dlgLoading != null) dlgLoading.dismiss();
		}
	}


	/**
	 * Same pattern as the loading dialog, with its own field, so an upload and a list refresh can
	 * each have a dialog showing.
	 */
	private void showDlgUploading(boolean show) {
		if (show) {
			dlgUploading = new CustomAlertDialog(context, 5);
			dlgUploading.setTitleText(getString(R.string.uploading_attachment));
			dlgUploading.setContentText(getString(R.string.please_wait));
			dlgUploading.setCancelable(false);
			if (!dlgUploading.isShowing()) dlgUploading.show();
		} else {
			if (dlgUploading != null) dlgUploading.dismiss();
		}
	}


	/**
	 * The ids come from the layout inflated in onCreateView, and every other setup step uses these
	 * fields.
	 */
	private void initViews(View view) {
		layoutBack = view.findViewById(R.id.layoutBack);
		layoutAdd = view.findViewById(R.id.layoutAdd);
		ivAdd = view.findViewById(R.id.ivAdd);
		rvAttachments = view.findViewById(R.id.rv);
		tvTitle = view.findViewById(R.id.tvTitle);
		tvAdd = view.findViewById(R.id.tvAdd);
		layoutEmpty = view.findViewById(R.id.layoutEmpty);
		btnDivider = view.findViewById(R.id.btnDivider);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
				Helper.bottomSheetFullHeight(dialog, context);
			}
		});
		return dialog;
	}

	/**
	 * Switches between the empty view and the list; it reads the adapter for the current mode, so
	 * it may only run after setRv.
	 */
	private void setEmpty() {
		boolean isEmpty;
		if (type == TYPE_INSTRUCTIONS) {
			isEmpty = adapterRvTaskAttachments.getItemCount() == 0;
		} else {
			isEmpty = false;

			if (type == TYPE_ATTACHMENTS) isEmpty = adapterRvAttachments.getItemCount() == 0;
		}

		layoutEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		rvAttachments.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
	}

	/**
	 * When permission is granted, Helper launches the camera and returns the output URI, which is
	 * kept for onActivityResult; a null URI keeps the previous value. A permanent denial only
	 * shows a toast, and a rationale request just continues without explaining.
	 */
	private void intentToCameraWithPermission() {
		Dexter.withContext(context)
				.withPermission(Manifest.permission.CAMERA)
				.withListener(new PermissionListener() {
					@Override
					public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
						Uri uri = Helper.dispatchTakePictureIntentInFragment(context, BtmDlgAttachments.this, Constants.REQUEST_CODE_ADD_IMAGE_CAMERA);
						if (uri != null) cameraUri = uri;
					}

					@Override
					public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
						if (permissionDeniedResponse.isPermanentlyDenied()) Utils.showToast(context, getString(R.string.turn_on_camera_in_settings));
					}

					@Override
					public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
						permissionToken.continuePermissionRequest();
					}
				}).check();
	}

	/**
	 * Above API 23 the gallery opens with no permission request; on 23 and below,
	 * read-external-storage permission is requested first.
	 */
	private void intentToGalleryWithPermission() {
		if (Build.VERSION.SDK_INT > 23) Helper.intentToGalleryInFragment(BtmDlgAttachments.this, Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
		else {
			Dexter.withContext(context)
					.withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					.withListener(new PermissionListener() {
						@Override
						public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
							Helper.intentToGalleryInFragment(BtmDlgAttachments.this, Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
						}

						@Override
						public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
							if (permissionDeniedResponse.isPermanentlyDenied()) Utils.showToast(context, getString(R.string.turn_on_read_external_storage_in_settings));
						}

						@Override
						public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
							permissionToken.continuePermissionRequest();
						}
					}).check();
		}
	}

	/**
	 * Each image step returns here: a gallery or camera result goes to UCrop at a 3:4 ratio into a
	 * new jpg file, the cropped result goes to ActivityDraw, and the annotated result is uploaded.
	 * Any result other than RESULT_OK ends the chain.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			String path = "";
			File croppedFile = null;
			switch (requestCode) {
				// gallery pick
				case Constants.REQUEST_CODE_ADD_IMAGE_GALLERY:
					if (data != null) {
						Uri uriGallery = data.getData();

						try {
							croppedFile = Helper.saveImageFile(".jpg", context);
						} catch (IOException e) {
							e.printStackTrace();
						}

						Uri destination = Uri.fromFile(croppedFile);
						Helper.logDebug("BtmDlgAttachments", "is cropped uri null?" + (croppedFile == null));
						startActivityForResult(UCrop.of(uriGallery, destination).withAspectRatio(3f, 4f).getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);

						// Kept so the cropped copy can be deleted after the upload succeeds.
						takenImagePath = croppedFile.getAbsolutePath();
					}
					break;
				// camera capture
				case Constants.REQUEST_CODE_ADD_IMAGE_CAMERA:
					Helper.logDebug("BtmDlgAttachments", "inside activity result of camera,is cameraUri null?" + (cameraUri == null));
					if (cameraUri != null) {
						try {
							croppedFile = Helper.saveImageFile(".jpg", context);
						} catch (IOException e) {
							e.printStackTrace();
						}

						Uri destination = Uri.fromFile(croppedFile);
						Helper.logDebug("BtmDlgAttachments", "is cropped uri null?" + (croppedFile == null));
						startActivityForResult(UCrop.of(cameraUri, destination).withAspectRatio(3f, 4f).getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);

						// Cleared so a later camera result with no new capture URI is skipped.
						cameraUri = null;
						takenImagePath = croppedFile.getAbsolutePath();
					}
					break;
				// image cropped
				case Constants.REQUEST_CODE_ADD_IMAGE_CROPPED:
					Helper.logDebug("BtmDlgAttachments", "inside add image cropped,data is null?" + (data == null));
					if (data != null) {
						final Uri resultUri = UCrop.getOutput(data);
						try {
							path = FileUtil.from(context, resultUri).getAbsolutePath();
						} catch (IOException e) {
							e.printStackTrace();
						}

						Intent intent = new Intent(context, ActivityDraw.class);
						// ActivityDraw reads the cropped image path from this extra to use as its
						// background.
						intent.putExtra("backgroundImagePathIntentKey", path);
						startActivityForResult(intent, Constants.REQUEST_CODE_ADD_IMAGE_ANNOTATED);
					}
					break;
				// annotated image returned from ActivityDraw
				case Constants.REQUEST_CODE_ADD_IMAGE_ANNOTATED:
					if (data != null) {
						Uri resultUri = data.getData();
						// The file behind the returned URI is uploaded, while the localPath extra
						// is kept only so it can be deleted after the upload.
						String localPath = data.getStringExtra("localPath");
						try {
							path = FileUtil.from(context, resultUri).getAbsolutePath();
						} catch (IOException e) {
							e.printStackTrace();
						}

						showDlgUploading(true);
						// Uploaded with type 2; the download fallback turns any id other than 1, 3
						// or 4 into ".jpg", so it comes back as an image.
						viewModel.repoUploadAttachment(path, "ItemService", woRowId, 2, context);
						annotatedImagePath = localPath;

						Helper.logDebug("ActivityDraw", "inside btmDlgInstructions on activity result,is uri null?" + (resultUri == null) + ", path is " + path);
					}
					break;
			}
		}

		Helper.logDebug("BtmDlgAttachments", "inside on activity result,code is " + requestCode);

	}

	/**
	 * Must be called before the sheet can upload or refetch, since both send this id.
	 */
	public void setWoRowId(int woRowId) {
		this.woRowId = woRowId;
	}

	/**
	 * Takes effect only if called before onViewCreated, which is the only place editable is read.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

}
