package com.valrovel.cn.read;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.biz.BizUtils;
import com.valrovel.cn.databinding.ActivityReadingMotivationResultBinding;

/**
 * Shown after the reading-motivation video: the reading time it grants (extra "duration", in
 * minutes) becomes the goal before the next prompt, and the time counted so far starts again.
 */
public class ReadingMotivationResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReadingMotivationResultBinding binding = ActivityReadingMotivationResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int duration = getIntent().getIntExtra("duration", 0);
        SpUtils.putInt("motivation_reading_duration", duration);
        SpUtils.putLong("motivation_total_time", 0L);
        binding.tvDes.setText("获得" + BizUtils.formatMotivationDuration(duration) + "阅读时长");
        binding.btnContinue.setOnClickListener(v -> finish());
    }
}
