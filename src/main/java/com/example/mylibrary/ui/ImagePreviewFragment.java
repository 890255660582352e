/*
 * Dialog that shows one picture file, loaded with Glide from the path stored in its arguments. Its
 * back button only dismisses it. Its delete button reports the deletion to a listener and then
 * dismisses.
 */
package com.example.mylibrary.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;

import lib.feedback.base.LayoutRes;
import lib.feedback.base.ViewIdRes;

import com.bumptech.glide.Glide;

public class ImagePreviewFragment extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Set by newInstance. A dialog the system recreated has none: its delete goes to the activity
     * showing it.
     */
    private OnImageDeleteListener deleteListener;

    public static ImagePreviewFragment newInstance(String path, OnImageDeleteListener callback) {

        Bundle args = new Bundle();
        // The path goes into the arguments so a recreated dialog can still load it, unlike the
        // listener, which is only a field.
        args.putString("filePath", path);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.deleteListener = callback;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.tv_back) {
            dismiss();
        } else if (id == ViewIdRes.tv_del) {
            (deleteListener != null ? deleteListener : new ImageDeleteCallback((LxwmActivity) getActivity())).onDelete();
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_image_show, container, false);
        ImageView imageView = (ImageView) view.findViewById(ViewIdRes.imageView);
        view.findViewById(ViewIdRes.tv_back).setOnClickListener(this);
        view.findViewById(ViewIdRes.tv_del).setOnClickListener(this);

        // getArguments returns the bundle set in newInstance, which is kept when the fragment is
        // recreated.
        String filePath = getArguments().getString("filePath");

        // Glide loads the file with the ImageView's context and puts the result into the view when
        // it is ready.
        Glide.with(imageView.getContext()).load(filePath).into(imageView);
        return view;
    }

    public interface OnImageDeleteListener {
        void onDelete();
    }
}
