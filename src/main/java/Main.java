/*
 * Builds the main window around a JChart2D chart and wires every button and menu item to a
 * SoundRecorder, which records, plays, opens, saves and generates audio and draws it into whatever
 * trace it was last given. The state field chooses the view: 0 is the time graph and 1 is the
 * frequency bar graph. setupGraph or setupBarGraph builds a fresh trace, swaps it onto the chart
 * and hands it to the recorder, and handlers then call sr.redraw() so the new trace is filled.
 * Zoom steps a level from 0 to 4 that adjustResolution maps to a recorder resolution, and the
 * slider shifts the recorder's visible window.
 */
import info.monitorenter.gui.chart.Chart2D;
import info.monitorenter.gui.chart.IAxis;
import info.monitorenter.gui.chart.rangepolicies.RangePolicyFixedViewport;
import info.monitorenter.gui.chart.rangepolicies.RangePolicyUnbounded;
import info.monitorenter.gui.chart.traces.Trace2DLtd;
import info.monitorenter.gui.chart.traces.painters.TracePainterPolyline;
import info.monitorenter.gui.chart.traces.painters.TracePainterVerticalBar;
import info.monitorenter.util.Range;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Main extends JFrame {

	/**
	 * Horizontal scroll control for the time view; its listener turns each change in value into a
	 * window shift on the recorder.
	 */
	JSlider graphSlider;
	
	// serial version UID
	private static final long serialVersionUID = 1L;

	// attributes
	int maxsize;
	/**
	 * Current zoom step, kept between 0 and 4 by the zoom buttons and passed to adjustResolution;
	 * it starts at 3, which maps to resolution 38.
	 */
	int zoomLevel;
	int range;
	/**
	 * Slider value that was last applied to the recorder, so each change moves the window only by
	 * the difference from it.
	 */
	int lastVal;

	Chart2D chart; // Chart2D class from the JChart package
	Trace2DLtd trace; // Trace class from the JChart package
	/**
	 * Holds a reference to the chart's current trace; every code path that replaces the trace must
	 * pass the new one through sr.setTrace, or redraws go to a trace that is no longer on the
	 * chart.
	 */
	SoundRecorder sr; // class that records audio, saves and opens wav files,
						// and updates the system of traces

	IAxis<?> xAxis;
	IAxis<?> yAxis;
	private JFrame frmRecordingWindow;
	protected JFileChooser fileChooser;
	/**
	 * View mode read by every handler that rebuilds the graph: 0 selects setupGraph, any other
	 * value selects setupBarGraph.
	 */
	int state = 0;
	SettingHolder settings;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the window on the Swing event thread; any exception thrown while
		// building it is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Main window = new Main();
					window.frmRecordingWindow.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Main() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		chart = new Chart2D();
		settings = new SettingHolder();
		// This first trace is replaced at once by setupGraph or setupBarGraph below, which build
		// their own trace.
		trace = new Trace2DLtd(2000, ""); // setup the full size trace in
											// initialize
		chart.addTrace(trace);
		// The 44100 here matches the sample rate later passed to generateSinWave and
		// generateCosWave.
		sr = new SoundRecorder(trace, 44100, 16, 1, true, false);
		if (state == 0) // if the current state is time
		{
			setupGraph(settings.getTMax(), settings.getTMin(),
					settings.getTColor());
		} else
			setupBarGraph(settings.getFMax(), settings.getFColor());
		// Range 200 to 5000 starting at 5000; the maximum is also the divisor when the listener
		// computes its step size.
		graphSlider = new JSlider(JSlider.HORIZONTAL, 200, 5000, 5000);
		frmRecordingWindow = new JFrame();
		frmRecordingWindow.setIconImage(Toolkit.getDefaultToolkit().getImage(
				Main.class
						.getResource("sound-slug-logo.png")));
		frmRecordingWindow.setTitle("Sound Slug");
		frmRecordingWindow.setBounds(100, 100, 1000, 650);
		frmRecordingWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		lastVal = 5000;
		maxsize = 4000;
		zoomLevel = 3;
		range = 10000;
		// The slider stays disabled until a file is opened, a wave is generated, the time view is
		// chosen or recording stops in time mode.
		graphSlider.setEnabled(false);

		
		final JButton btnPlay = new JButton("");
		btnPlay.setIcon(new ImageIcon(
				Main.class
						.getResource("arrow-right.png")));
		btnPlay.setBounds(380, 525, 50, 41);
		final JButton btnRecord = new JButton("");
		btnRecord
				.setIcon(new ImageIcon(
						Main.class
								.getResource("media-record.png")));
		btnRecord.setBounds(260, 525, 50, 41);
		final JButton btnStop = new JButton("");
		btnStop.setIcon(new ImageIcon(
				Main.class
						.getResource("media-playback-stop-7.png")));
		btnStop.setBounds(320, 525, 50, 41);
		JButton btnPause = new JButton("");
		btnPause.setIcon(new ImageIcon(
				Main.class
						.getResource("media-playback-pause.png")));
		btnPause.setBounds(440, 525, 50, 41);
		btnPause.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Pausing re-enables Play so playback can be resumed.
				btnPlay.setEnabled(true);
				sr.pauseplayback();
			}
		});
		final JButton btnZoom = new JButton("");
		btnZoom.setIcon(new ImageIcon(
				Main.class
						.getResource("dialog-more.png")));
		
				
		final JButton btnUnzoom = new JButton("");
		btnUnzoom
				.setIcon(new ImageIcon(
						Main.class
								.getResource("edit-remove-3.png")));
		
		JMenuBar menuBar = new JMenuBar();
		frmRecordingWindow.setJMenuBar(menuBar);

		JMenu mnFile = new JMenu("File");
		menuBar.add(mnFile);

		JMenuItem mntmNew = new JMenuItem("New");
		mntmNew.setIcon(new ImageIcon(
				Main.class
						.getResource("/com/sun/java/swing/plaf/windows/icons/File.gif")));
		mntmNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
				ActionEvent.CTRL_MASK));
		
		mnFile.add(mntmNew);
		mntmNew.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Resets the recorder's trace and then rebuilds the graph for the current view, so
				// New keeps whichever view mode is active.
				clearGraph();
				trace = new Trace2DLtd(2000, "");
				chart.removeAllTraces();
				chart.addTrace(trace);
				sr.setTrace(trace);
				if (state == 0) // if the current state is time
				{
					setupGraph(settings.getTMax(), settings.getTMin(), settings.getTColor());
				} else
					setupBarGraph(settings.getFMax(), settings.getFColor());
			}
		});

		JMenu mnView = new JMenu("View");
		menuBar.add(mnView);
		JMenuItem mntmOpen = new JMenuItem("Open");
		mntmOpen.setIcon(new ImageIcon(
				Main.class
						.getResource("/com/sun/java/swing/plaf/windows/icons/TreeOpen.gif")));
		mntmOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				ActionEvent.CTRL_MASK));
		
		mntmOpen.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				graphSlider.setEnabled(true);
				JFileChooser chooser = new JFileChooser();
				FileNameExtensionFilter filter = new FileNameExtensionFilter(
						"Wav files", "wav");
				chooser.setFileFilter(filter);
				// Returns without opening anything when the chooser is cancelled or closed.
				if (chooser.showOpenDialog(Main.this) != JFileChooser.APPROVE_OPTION)
					return;
				File file = chooser.getSelectedFile();
				sr.OpenFile(file.getAbsolutePath());
				btnPlay.setEnabled(true);

			}
		});
		mnFile.add(mntmOpen);
		JMenuItem mntmSave = new JMenuItem("Save");
		mntmSave.setIcon(new ImageIcon(
				Main.class
						.getResource("/com/sun/java/swing/plaf/windows/icons/FloppyDrive.gif")));
		mntmSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				ActionEvent.CTRL_MASK));
	
		mntmSave.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JFileChooser chooser = new JFileChooser();
				FileNameExtensionFilter filter = new FileNameExtensionFilter(
						"Wav files", "wav");
				chooser.setFileFilter(filter);

				// Get selected filename
				int option = chooser.showSaveDialog(Main.this);
				if (option != JFileChooser.APPROVE_OPTION)
					return;
				// ".wav" is appended unless the name already ends in it. The null branch below can
				// never run, because an approved chooser always has a selected file.
				File file = chooser.getSelectedFile();
				// The comparison is on the lowercased name, so "take" becomes "take.wav" while
				// "Take.WAV" is kept as it is.
				if (!file.getName().toLowerCase().endsWith(".wav"))
					file = new File(file + ".wav");

				if (file == null)
				{
					return;
				} else if (file.exists())
				{
					// Anything other than Yes, including No and Cancel, returns without saving.
					option = JOptionPane.showConfirmDialog(Main.this,
							"Replace existing file?");
					if (option != JOptionPane.YES_OPTION)
						return;
				}
				sr.saveAudio(file.getAbsolutePath());
			}
		});
		mnFile.add(mntmSave);
		JMenuItem mntmExit = new JMenuItem("Exit");
		mntmExit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.exit(0);
			}
		});
		mnFile.add(mntmExit);
		final JMenuItem mntmTimeDomain = new JMenuItem("Time Domain");
		mntmTimeDomain.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// change to "time mode"
				graphSlider.setEnabled(true);
				// The state is set on both this window and the recorder before setupGraph, so the
				// following redraw draws time data into the new trace.
				state = 0;
				// set the state of the SoundRecorder
				sr.setState(0);
				// set up graph
				setupGraph(settings.getTMax(),settings.getTMin(), settings.getTColor());
				sr.redraw();
				btnZoom.setEnabled(true);
				btnUnzoom.setEnabled(true);

			}
		});
		mntmTimeDomain.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,
				ActionEvent.SHIFT_MASK));
		mnView.add(mntmTimeDomain);
		final JMenuItem mntmFrequencyDomain = new JMenuItem("Frequency Domain");
		mntmFrequencyDomain.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// change to "freq mode"
				state = 1;
				// Zoom buttons and the slider are disabled in this mode because they only act on
				// the time window.
				sr.setState(1);
				setupBarGraph(settings.getFMax(), settings.getFColor());
				sr.redraw();
				graphSlider.setEnabled(false);
				btnZoom.setEnabled(false);
				btnUnzoom.setEnabled(false);

			}
		});
		mntmFrequencyDomain.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,
				ActionEvent.SHIFT_MASK));
		mnView.add(mntmFrequencyDomain);

		JMenu mnAdvanced = new JMenu("Advanced");
		menuBar.add(mnAdvanced);
		final JMenuItem mntmGenSine = new JMenuItem("Generate Sine Wave");
		mntmGenSine.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final JButton apply = new JButton("Apply");
				final JButton cancel = new JButton("Cancel");
				// The dialog is left open after Apply, so several waves can be generated in a row;
				// only Cancel or closing the window disposes it.
				final WaveGenDialog waveDialog = new WaveGenDialog(apply, cancel,
						"Sine Wave Generation");
				waveDialog.setAlwaysOnTop(true);
				btnPlay.setEnabled(true);

				waveDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				waveDialog.setVisible(true);
				waveDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
				apply.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// newRecord is called before each generation, and redraw afterwards pushes
						// the new samples into the current trace.
						sr.newRecord();
						sr.generateSinWave(waveDialog.getHz(),
								waveDialog.getDuration(), waveDialog.getAmp(),
								44100.0);
						sr.redraw();
					}
				});
				cancel.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						waveDialog.dispose();
					}
				});
				graphSlider.setEnabled(true);
			}
		});
		final JMenuItem mntmGenCosine = new JMenuItem("Generate Cosine Wave");
		mntmGenCosine.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final JButton apply = new JButton("Apply");
				final JButton cancel = new JButton("Cancel");
				final WaveGenDialog waveDialog = new WaveGenDialog(apply, cancel,
						"Cosine Wave Generation");
				waveDialog.setAlwaysOnTop(true);
				btnPlay.setEnabled(true);

				waveDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				waveDialog.setVisible(true);
				waveDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
				apply.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						sr.newRecord();
						sr.generateCosWave(waveDialog.getHz(),
								waveDialog.getDuration(), waveDialog.getAmp(),
								44100.0);
						sr.redraw();
					}
				});
				cancel.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						waveDialog.dispose();
					}
				});
				graphSlider.setEnabled(true);
			}
		});
		final JMenuItem mntmSetting = new JMenuItem("Settings");
		mntmSetting.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				final JButton cancel = new JButton("Cancel");
				final JButton apply = new JButton("Apply");
				final SettingsDialog sdialog = new SettingsDialog(cancel,
						apply,settings);
				sdialog.setAlwaysOnTop(true);
				cancel.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						sdialog.dispose();
					}
				});
				apply.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// The graph is rebuilt and redrawn only when collectSettings returns true;
						// the rebuild reads the new limits and color for the view that is
						// currently active.
						if (sdialog.collectSettings())
						{
							if (state == 0)
							{
								setupGraph(settings.getTMax(),
										settings.getTMin(),
										settings.getTColor());
							} else
								setupBarGraph(settings.getFMax(),
										settings.getFColor());

							sr.redraw();
						}
					}
				});
				sdialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				sdialog.setVisible(true);
				sdialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			}
		});
		
		mnAdvanced.add(mntmGenSine);
		mnAdvanced.add(mntmGenCosine);
		mnAdvanced.add(mntmSetting);
		JMenu mnHelp = new JMenu("Help");
		menuBar.add(mnHelp);
		JMenuItem mntmDocumentation = new JMenuItem("Help");
		mntmDocumentation.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				HelpDialog help = new HelpDialog();
				help.setAlwaysOnTop(true);
				help.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				help.setVisible(true);
				help.resetWindow();
			}
		});
		mntmDocumentation.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
				ActionEvent.CTRL_MASK));
	
		mnHelp.add(mntmDocumentation);

		JMenuItem mntmAbout = new JMenuItem("About");
		mntmAbout.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ImageIcon logo = new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(
								Main.class
										.getResource("sound-slug-logo.png")));
				JOptionPane
						.showMessageDialog(
								null, "Sound Slug Version 1.4"
								+ "\nProgrammed by: "
								+"Alex Reed, "
								+ "Jamie Fox, "
								+ "Morgan Hale, and Casey Lund"
								+ "\nLibraries used:"
								+ "\nGraphing: Robin Park, http://jchart2d.sourceforge.net/"
								+ "\nJTrasforms FFT: Dana Cole, https://fft.example/software/jtransforms"
								+ "\nIcon: http://openiconlibrary.sourceforge.net/"
								+ "\nJava WAV file: Dr. Sam Ward, http://wavfiles.example/audio/javaWavFiles.html"
								+ "\n", "About", JOptionPane.INFORMATION_MESSAGE,
								logo);
			}
		});
		mntmAbout.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
				ActionEvent.CTRL_MASK));
	
		mnHelp.add(mntmAbout);

		// add in the setting for the constraints
		GridBagConstraints gbc_btnPlay = new GridBagConstraints();
		gbc_btnPlay.insets = new Insets(0, 0, 5, 5);
		gbc_btnPlay.gridx = 3;
		gbc_btnPlay.gridy = 6;
		GridBagConstraints gbc_btnStop = new GridBagConstraints();
		gbc_btnStop.insets = new Insets(0, 0, 5, 0);
		gbc_btnStop.gridx = 11;
		gbc_btnStop.gridy = 6;

		// Initial button state: only Record is usable until audio exists.
		btnRecord.setEnabled(true);
		btnStop.setEnabled(false);
		btnPlay.setEnabled(false);
		btnPause.setEnabled(false);

		// set up listeners for the buttons

		btnPlay.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				sr.playAudio();
			}
		});

		// With a null layout every component is placed by its own setBounds pixel position.
		frmRecordingWindow.getContentPane().setLayout(null);
		frmRecordingWindow.getContentPane().add(btnPlay);

		btnRecord.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// While recording, both view menu items are disabled so the mode cannot change
				// mid-capture; Stop re-enables them.
				btnRecord.setEnabled(false);
				btnStop.setEnabled(true);
				btnPlay.setEnabled(false);
				sr.captureAudio();
				mntmTimeDomain.setEnabled(false);
				mntmFrequencyDomain.setEnabled(false);
			}
		});
		frmRecordingWindow.getContentPane().add(btnRecord);

		chart.setSize(336, 163);
		chart.setLocation(125, 24);

		setTitle("Audio Graph");
		getContentPane().setLayout(new BorderLayout());

		frmRecordingWindow.getContentPane().add(btnPause);
		btnStop.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnRecord.setEnabled(true);
				btnStop.setEnabled(false);
				btnPlay.setEnabled(true);
				btnPause.setEnabled(true);
				// After capture, slider and zoom are enabled only in time mode, matching what the
				// view menu handlers do.
				if (state == 1)
				{
					graphSlider.setEnabled(false);
					btnZoom.setEnabled(false);
					btnUnzoom.setEnabled(false);
				} else if (state == 0)
				{
					graphSlider.setEnabled(true);
					btnZoom.setEnabled(true);
					btnUnzoom.setEnabled(true);
				}
				sr.StopCapture();
				mntmTimeDomain.setEnabled(true);
				mntmFrequencyDomain.setEnabled(true);
			}
		});

		frmRecordingWindow.getContentPane().add(btnStop);
		chart.setBounds(10, 11, 850, 450);
		frmRecordingWindow.getContentPane().add(chart);

		btnZoom.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				// Zooming in lowers the level and resolution, for example level 3 to 2 sets
				// resolution 38 to 26, and level 0 is the floor.
				if (zoomLevel > 0)
				{
					zoomLevel--;
					adjustResolution(zoomLevel);
				}
				// The trace capacity shrinks by 1000 per step and stops at 1000, so from 4000 the
				// steps are 3000, 2000, 1000. maxsize is not reset when a new 2000-point trace is
				// built, so the next step sets the capacity from the stored value.
				if (maxsize > 1000)
				{
					maxsize -= 1000;
					trace.setMaxSize(maxsize);
				}
				
				sr.redraw();
			}
		});
		btnZoom.setBounds(900, 126, 50, 41);
		frmRecordingWindow.getContentPane().add(btnZoom);

		btnUnzoom.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				// Zooming out raises the level up to 4 (resolution 50) and grows capacity by 1000
				// per step up to 5000.
				if (zoomLevel < 4)
				{
					zoomLevel++;
					adjustResolution(zoomLevel);

				}
				if (maxsize < 5000)
				{
					maxsize += 1000;
					trace.setMaxSize(maxsize);
				}
				sr.redraw();
			}
		});
		btnUnzoom.setBounds(900, 208, 50, 41);
		frmRecordingWindow.getContentPane().add(btnUnzoom);

		lastVal = 5000;

		final JSlider slider = new JSlider();
		slider.setBounds(54, 301, 566, 23);
		graphSlider.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				JSlider slide = (JSlider) e.getSource();

				// Repeated events with an unchanged value are ignored, so the window is never
				// moved twice for the same position.
				if (slide.getValue() != lastVal)
				{
					// get the total number of points on the graph
					int maxPoints = sr.getAmpSize();
					// calculate how much we are going to move the graph
					int step = maxPoints / slide.getMaximum();

					// step is maxPoints divided by the slider maximum with integer division, for
					// example 100000 points over 5000 gives 20, and dragging from 5000 to 4000
					// calls moveWindow(20 * -1000) = -20000. With fewer than 5000 points step is 0
					// and the window does not move.
					sr.moveWindow(step * (slide.getValue() - lastVal));
					lastVal = slide.getValue();
				}
			}
		});
		graphSlider.setBounds(52, 480, 800, 23);
		frmRecordingWindow.getContentPane().add(graphSlider);
	}
	
	/**
	 * Maps a zoom level to a recorder resolution: 0 to 5, 1 to 18, 2 to 26, 3 to 38 and 4 to 50.
	 */
	public void adjustResolution(int zlevel)
	{
		switch(zlevel)
		{
		case 0:
			sr.setResolution(5);
			break;
		case 1:
			sr.setResolution(18);
			break;
		case 2:
			sr.setResolution(26);

			break;
		case 3:
			sr.setResolution(38);
		
			break;
		case 4:
			sr.setResolution(50);

		
			break;
		// Any level outside 0 to 4 leaves the recorder's resolution unchanged.
		default:
			break;

		}
	}

	// function to setup the time graph
	void setupGraph(double winMax, double winMin, Color c)
	{
		// create trace
		trace = new Trace2DLtd(2000, "Time Domain");
		trace.setColor(c);

		// Draws the samples as a connected line, unlike the vertical bars used in the frequency
		// view.
		trace.setTracePainter(new TracePainterPolyline());

		xAxis = chart.getAxisX();
		yAxis = chart.getAxisY();

		xAxis.getAxisTitle().setTitle("Time");
		yAxis.getAxisTitle().setTitle("Amplitude");

		// The amplitude axis is fixed to the settings' minimum and maximum while the time axis
		// grows with the data, so amplitude clipping depends only on those two settings.
		yAxis.setRangePolicy(new RangePolicyFixedViewport(new Range(winMin,
				winMax)));
		xAxis.setRangePolicy(new RangePolicyUnbounded());
		xAxis.setMinorTickSpacing(100);
		yAxis.setPaintGrid(true);
		// The recorder is given the new trace before it joins the chart, so the next sr.redraw
		// writes into the visible trace.
		sr.setTrace(trace);

		// Every old trace is removed first, so the chart shows exactly one trace after the swap.
		if (chart.getTraces() != null)
		{
			// remove all traces
			chart.removeAllTraces();
		}

		chart.addTrace(trace);
		trace.removeAllPoints();
	}

	// function to setup the bar graph
	void setupBarGraph(double winMax, Color c)
	{
		// The frequency trace holds up to 3000 points, more than the 2000 used in the time view.
		trace = new Trace2DLtd(3000, "Frequency Domain");
		trace.setColor(c);

		// Each point is painted as a vertical bar 15 wide, which is what turns the trace into a
		// bar graph.
		trace.setTracePainter(new TracePainterVerticalBar(15, chart));

		xAxis = chart.getAxisX();
		yAxis = chart.getAxisY();

		xAxis.getAxisTitle().setTitle("hz");
		yAxis.getAxisTitle().setTitle("Magnitude");

		yAxis.setRangePolicy(new RangePolicyFixedViewport(new Range(0, winMax)));
		// The frequency axis is fixed from 0 to 5000 Hz whatever the data holds, and the magnitude
		// axis runs from 0 to the settings' maximum.
		xAxis.setRangePolicy(new RangePolicyFixedViewport(new Range(0, 5000)));
		xAxis.setMinorTickSpacing(10);
		yAxis.setPaintGrid(true);
		sr.setTrace(trace);

		if (chart.getTraces() != null)
		{
			// remove all traces
			chart.removeAllTraces();
		}

		chart.addTrace(trace);
		trace.removeAllPoints();
	}

	// function to clear graph
	void clearGraph()
	{
		// Trace2DLtd keeps at most getMaxSize points, so this loop fills it with a flat zero line
		// from x 0 to maxSize - 1 and pushes out any earlier samples.
		for (int i = 0; i < trace.getMaxSize(); i++)
		{
			trace.addPoint(i, 0);

		}

	}

}
