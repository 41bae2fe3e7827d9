/*
 * Holds a fixed table of text lines written in the form of a Gradle build script's dependency
 * block. Each string keeps its leading indentation and any trailing line comment exactly as
 * written.
 */
package app.splash;

public final class GradleDeps {

    /**
     * Entries are in declaration order. Two entries have two spaces after the keyword, so an exact
     * match on the keyword followed by one space and a quote would miss them. The final element is
     * a conditional statement fragment rather than a declaration.
     */
    public static final String[] dependencyLines = new String[]{
            "    implementation fileTree(include: ['*.jar', '*.aar'], dir: 'libs')",
            "    implementation 'androidx.appcompat:appcompat:1.2.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:2.0.4'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:2.7.6'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:2.5.6'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiPay_cn:2.0.3'",
            "    implementation 'com.jakewharton:butterknife:10.2.3'",
            "    implementation 'com.blankj:utilcode:1.29.0'",
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            "    implementation 'com.github.goweii:AnyLayer:2.5.0'",
            "    implementation 'com.gyf.immersionbar:immersionbar:3.0.0'",
            "    implementation 'com.android.support:multidex:1.0.3'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            "    implementation 'com.tencent.bugly:crashreport:3.2.422'",
            "    implementation 'com.tencent.bugly:nativecrashreport:3.7.500'",
            "    implementation  'com.umeng.umsdk:common:9.3.8'// 必选",
            "    implementation  'com.umeng.umsdk:asms:1.2.2'// 必选",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'jp.wasabeef:glide-transformations:4.1.0'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation 'com.king.view:waveview:1.0.1'",
            "        if (line.contains('implementation')) {"
    };
}
