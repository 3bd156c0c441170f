/*
 * Stand-in for the native library FCMBridg and the component manager that it starts; neither
 * can be had here. It serves the natives of both FCMJNIBridge classes: each call prints one line
 * through Java's System.out, naming the call and each argument as passed, for example
 * "FCMBridg: openJavaTab java.util Vector addElement".
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static void say(JNIEnv *env, const char *call, jstring *args, int count)
{
	const char *texts[3];
	size_t length = strlen("FCMBridg: ") + strlen(call) + 1;
	int i;
	for (i = 0; i < count; i++) {
		texts[i] = args[i] == NULL ? "null" : (*env)->GetStringUTFChars(env, args[i], NULL);
		length += strlen(texts[i]) + 1;
	}
	char *line = malloc(length);
	strcpy(line, "FCMBridg: ");
	strcat(line, call);
	for (i = 0; i < count; i++) {
		strcat(line, " ");
		strcat(line, texts[i]);
		if (args[i] != NULL) {
			(*env)->ReleaseStringUTFChars(env, args[i], texts[i]);
		}
	}

	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
		"println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
	free(line);
}

static void launchExternal(JNIEnv *env)
{
	say(env, "launchExternal", NULL, 0);
}

static void openDialogWindow(JNIEnv *env, jstring text)
{
	say(env, "openDialogWindow", &text, 1);
}

static void openJavaTab(JNIEnv *env, jstring pkg, jstring type, jstring method)
{
	jstring args[3] = { pkg, type, method };
	say(env, "openJavaTab", args, 3);
}

JNIEXPORT void JNICALL Java_com_quanevik_ide_vc_FCMJNIBridge_launchExternal(JNIEnv *env, jclass c)
{
	launchExternal(env);
}

JNIEXPORT void JNICALL Java_com_quanevik_ide_vc_FCMJNIBridge_openDialogWindow(JNIEnv *env, jclass c,
	jstring text)
{
	openDialogWindow(env, text);
}

JNIEXPORT void JNICALL Java_com_quanevik_ide_vc_FCMJNIBridge_openJavaTab(JNIEnv *env, jclass c,
	jstring pkg, jstring type, jstring method)
{
	openJavaTab(env, pkg, type, method);
}

JNIEXPORT void JNICALL Java_com_quanevik_ide_jbuilder_FCMJNIBridge_launchExternal(JNIEnv *env,
	jclass c)
{
	launchExternal(env);
}

JNIEXPORT void JNICALL Java_com_quanevik_ide_jbuilder_FCMJNIBridge_openDialogWindow(JNIEnv *env,
	jclass c, jstring text)
{
	openDialogWindow(env, text);
}

JNIEXPORT void JNICALL Java_com_quanevik_ide_jbuilder_FCMJNIBridge_openJavaTab(JNIEnv *env,
	jclass c, jstring pkg, jstring type, jstring method)
{
	openJavaTab(env, pkg, type, method);
}
